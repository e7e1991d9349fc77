package com.hyphenate.easeui.domain;

/**
 * Stand-in for the chat UI kit's contact (served only as an Android AAR, which does not load on
 * the JVM): a contact with its user name and nick name.
 */
public class EaseUser {
    private final String username;
    private String nick;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
