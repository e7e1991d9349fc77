package com.elnodex.chatim.sky.vo;

/**
 * The user's extended info: the Webex account a start link is made from.
 */
public class ExInfo {
    /**
     * Retrofit's default Gson converter fills this field by name, so renaming it stops the account
     * from being read.
     */
    WebexAccount webexAccount;

    public WebexAccount getWebexAccount() {
        return webexAccount;
    }

    public void setWebexAccount(WebexAccount webexAccount) {
        this.webexAccount = webexAccount;
    }

    @Override
    public String toString() {
        return "ExInfo [webexAccount=" + webexAccount + "]";
    }
}
