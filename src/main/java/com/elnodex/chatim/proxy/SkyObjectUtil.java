/*
 * Default no-op hooks for user filtering, mention notifications and text spans, which
 * SkyRealObjectUtil overrides to forward to the managers.
 */
package com.elnodex.chatim.proxy;

import android.support.v4.app.NotificationCompat;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;

public class SkyObjectUtil {


    /**
     * By default no user is filtered.
     */
    public boolean isFilterUser(EaseUser user, String prefixString) {
        return false;
    }

    public void showAtMessageAtNotify(NotificationCompat.Builder mBuilder, EMMessage message, String contentTitle, String notifyText, String summaryBody) {

    }

    public void managerSpan(TextView contentView) {
    }

}
