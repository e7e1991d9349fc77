/*
 * Plain Serializable bean for a user's id and nick name. DataUtilTest writes one through
 * DataUtil.writeObject and reads both fields back.
 */
package com.elnodex.chatim.sky.vo;

import java.io.Serializable;

/**
 * The user's detail; Serializable, since DataUtil keeps it as an object.
 */
public class SkyUser implements Serializable {
    String uid;
    String nickName;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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
        return "SkyUser [uid=" + uid + ", nickName=" + nickName + "]";
    }
}
