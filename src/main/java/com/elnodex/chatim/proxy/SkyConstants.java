/*
 * Holds shared strings for the app's web pages, auth link, APK download and preferences name;
 * several fields are not final, so other code may reassign them.
 */
package com.elnodex.chatim.proxy;

public class SkyConstants {
    public static final String rigsterURL= "http://m.cloudchat.example/try/form";
    public static final String contactUS= "http://m.cloudchat.example/contact-us";
    public static final String WBX_PMR_MEETING_KEY = null;
    public static String authUrl = "https://m.cloudchat.example/auth?token=";
    public static String PREFERENCES = "skyData";
    public static String buyUrl = "http://m.cloudchat.example/buy/form";
    public static String apkDownloadUrl = "http://appfiles.example/apk/webex.apk";
}
