/*
 * Holds a uid and a useSSO flag, set once in the constructor, with no getters.
 */
package com.elnodex.chatim.sky.vo;

public class StartLinkPara {
    private String uid;
    private boolean useSSO;

    public StartLinkPara(String uid, boolean useSSO) {
        this.uid = uid;
        this.useSSO = useSSO;
    }
}
