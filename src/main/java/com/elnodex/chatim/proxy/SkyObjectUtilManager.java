/*
 * Static holder for the active SkyObjectUtil; the getter returns null until a setter call installs
 * one.
 */
package com.elnodex.chatim.proxy;

public class SkyObjectUtilManager {
    private static SkyObjectUtil skyObjectUtil ;
    public static SkyObjectUtil getSkyObjectUtil() {
        return skyObjectUtil;
    }

    public static void setSkyObjectUtil(SkyObjectUtil skyObjectUtil) {
        SkyObjectUtilManager.skyObjectUtil = skyObjectUtil;
    }
}
