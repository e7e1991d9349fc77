/*
 * Holds one Webex sign-in that is fixed once built. The constructor sets all three fields and only
 * getters follow, so other credentials need a new instance.
 */
package com.elnodex.chatim.sky.xmlapi;

/**
 * A Webex user's sign-in: user name, password and site.
 */
public class WebexConfig {
    private String userName;
    private String password;
    private String site;

    public WebexConfig(String userName, String password, String site) {
        this.userName = userName;
        this.password = password;
        this.site = site;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getSite() {
        return site;
    }
}
