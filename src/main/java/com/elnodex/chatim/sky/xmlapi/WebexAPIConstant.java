/*
 * String keys, each equal to its own constant name, for the user name, password, site and
 * personal-room meeting-key settings.
 */
package com.elnodex.chatim.sky.xmlapi;

public class WebexAPIConstant {
    public static final String WBX_USERNAME = "WBX_USERNAME";
    public static final String WBX_PASSWORD = "WBX_PASSWORD";
    public static final String WBX_SITE = "WBX_SITE";
    public static final String WBX_PMR_MEETING_KEY = "WBX_PMR_MEETING_KEY";
}
