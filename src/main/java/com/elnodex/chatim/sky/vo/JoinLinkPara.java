/*
 * Holds siteName and mk; the constructor takes siteName first, and there are no getters.
 */
package com.elnodex.chatim.sky.vo;

public class JoinLinkPara {
    private String mk;
    private String siteName;

    public JoinLinkPara(String siteName, String mk) {
        this.mk = mk;
        this.siteName = siteName;
    }
}
