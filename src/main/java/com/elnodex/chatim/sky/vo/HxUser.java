/*
 * Plain bean for a chat account's name and password, filled through its setters and read through
 * its getters.
 */
package com.elnodex.chatim.sky.vo;

/**
 * The user's chat account.
 */
public class HxUser {
    String username;
    String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        // Prints the name alone, so the password stays out of logs built from this.
        return "HxUser [username=" + username + "]";
    }
}
