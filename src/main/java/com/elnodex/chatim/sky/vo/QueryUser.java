/*
 * Plain bean for one search hit, a user name and a nick name. The search test reads the nick name
 * from a page of these.
 */
package com.elnodex.chatim.sky.vo;

/**
 * One user row of a search.
 */
public class QueryUser {
    String username;
    String nickName;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String toString() {
        // Both fields are printed, and one never set prints as null.
        return "QueryUser [username=" + username + ", nickName=" + nickName + "]";
    }
}
