package com.elnodex.chatim.proxy;

import com.elnodex.chatim.sky.util.DataUtil;
import com.hyphenate.chatuidemo.DemoApplication;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * Eager singleton for the signed-in user's data.
 */
public class SkyUserManager {
    private static SkyUserManager instantce = new SkyUserManager();

    public static SkyUserManager getInstances() {
        return instantce;
    }

    private SkyUserManager() {
    }

    /**
     * The signed-in user's token from global preferences, or null when none is kept.
     */
    public String getCiToken() {
        String token = DataUtil.readGlobalPreferences(DemoApplication.getInstance(), DataUtil.SKY_TOKEN);
        // An empty stored token becomes null, so callers need to test for null only.
        return DataUtil.isEmpty(token) ? null : token;
    }

    /**
     * True when the user's name or nick name starts with the typed prefix, case ignored.
     */
    public boolean isFilterUser(EaseUser user, String prefixString) {
        // prefixString must not be null. Only the prefix is lowered here; each name is lowered in
        // startsWith, so "Zhang" matches "zhangsan".
        String prefix = prefixString.toLowerCase();
        return startsWith(user.getUsername(), prefix) || startsWith(user.getNick(), prefix);
    }

    private static boolean startsWith(String name, String prefix) {
        // A null user name or nick never matches.
        return name != null && name.toLowerCase().startsWith(prefix);
    }
}
