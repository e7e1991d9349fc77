package com.elnodex.chatim.proxy;

import com.elnodex.chatim.sky.util.AndroidUtil;

public class DebugTool {
    /**
     * The app runs in its test environment while it carries the chat SDK's placeholder key.
     */
    public static boolean isTestAppEnv() {
        // Under the unit tests this is true (AndroidUtilTest checks it), so Calls targets the test
        // host.
        return AndroidUtil.isTestEaseApp();
    }
}
