package com.hyphenate.chatuidemo;

import android.app.Application;

import com.elnodex.chatim.proxy.SkyObjectUtilManager;
import com.elnodex.chatim.proxy.SkyRealObjectUtil;

/**
 * The app's Application: keeps itself for getInstance() and registers the chat-UI hooks.
 */
public class DemoApplication extends Application {
    private static DemoApplication instance;

    public static DemoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getInstance() returns null. SkyProductManager and SkyUserManager read
        // preferences through it.
        instance = this;
        SkyObjectUtilManager.setSkyObjectUtil(new SkyRealObjectUtil());
    }
}
