/*
 * Holds account, password, site name and mk. The constructor takes siteName before mk, unlike the
 * field order.
 */
package com.elnodex.chatim.sky.vo;

public class WebexAccount {
    private String account;
    private String password;
    private String mk;
    private String siteName;

    public WebexAccount(String account, String password, String siteName, String mk) {
        this.account = account;
        this.password = password;
        this.siteName = siteName;
        this.mk = mk;
    }
}
