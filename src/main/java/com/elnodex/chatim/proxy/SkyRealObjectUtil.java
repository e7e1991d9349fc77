/*
 * Subclass of SkyObjectUtil that routes each hook to a singleton, sending user filtering to
 * SkyUserManager and notification and span handling to SkyProductManager.
 */
package com.elnodex.chatim.proxy;

import android.support.v4.app.NotificationCompat;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;

public class SkyRealObjectUtil extends SkyObjectUtil {


    /**
     * Installing this instance in SkyObjectUtilManager replaces the base class's no-op behaviour
     * with these delegations.
     */
    @Override
    public boolean isFilterUser(EaseUser user, String prefixString) {
        return SkyUserManager.getInstances().isFilterUser(user, prefixString);
    }

    @Override
    public void showAtMessageAtNotify(NotificationCompat.Builder mBuilder, EMMessage message, String contentTitle, String notifyText, String summaryBody) {
        SkyProductManager.getInstances().showAtMessageAtNotify(mBuilder, message, contentTitle, notifyText, summaryBody);
    }

    @Override
    public void managerSpan(TextView contentView) {
        SkyProductManager.getInstances().managerSpan(contentView);
    }
}
