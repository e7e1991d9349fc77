package com.elnodex.chatim.proxy;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.elnodex.chatim.R;
import com.elnodex.chatim.sky.util.DataUtil;
import com.elnodex.chatim.ui.BrowserActivity;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chatuidemo.DemoApplication;

/**
 * Eager singleton for the chat UI's notification and message-text hooks.
 */
public class SkyProductManager {
    /**
     * Built when the class loads; the class holds no state, so this one shared instance serves
     * every caller.
     */
    private static SkyProductManager instantce = new SkyProductManager();

    public static SkyProductManager getInstances() {
        return instantce;
    }

    private SkyProductManager() {
    }

    /**
     * A text message that mentions the signed-in user marks title, ticker and text as a mention;
     * any other message leaves the builder as the caller set it.
     */
    public void showAtMessageAtNotify(NotificationCompat.Builder mBuilder, EMMessage message, String contentTitle, String notifyText, String summaryBody) {
        Context context = DemoApplication.getInstance();
        String username = DataUtil.readGlobalPreferences(context, DataUtil.SKY_USERNAME);
        // An empty signed-in name or a body that is not text leaves the builder exactly as the
        // caller set it.
        if (DataUtil.isEmpty(username) || !(message.getBody() instanceof EMTextMessageBody)) {
            return;
        }
        String text = ((EMTextMessageBody) message.getBody()).getMessage();
        // This is a substring test, so "@alice" also matches inside "@alicex". A null text is
        // skipped.
        if (text != null && text.contains("@" + username)) {
            // All three fields use the same format string around the caller's value, e.g. title
            // "Bob" becomes at_message_notify formatted with "Bob".
            mBuilder.setContentTitle(context.getString(R.string.at_message_notify, contentTitle));
            mBuilder.setTicker(context.getString(R.string.at_message_notify, notifyText));
            mBuilder.setContentText(context.getString(R.string.at_message_notify, summaryBody));
        }
    }

    /**
     * Each link in the view's text opens in the app's own browser, labelled with the link's text.
     */
    public void managerSpan(TextView contentView) {
        // Edits go to a copy that carries the spans over, and the view sees them only once setText
        // runs below.
        SpannableStringBuilder text = new SpannableStringBuilder(contentView.getText());
        for (URLSpan urlSpan : text.getSpans(0, text.length(), URLSpan.class)) {
            final String url = urlSpan.getURL();
            // The bounds are read before removeSpan, because a detached span reports -1 for both.
            int start = text.getSpanStart(urlSpan);
            int end = text.getSpanEnd(urlSpan);
            // url and label are captured for the click. The span at 4..8 of "see docs now" gives
            // the label "docs".
            final String label = text.subSequence(start, end).toString();
            text.removeSpan(urlSpan);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Precondition: the view's Context must be an Activity, as this cast requires.
                    BrowserActivity.showBrowser((Activity) widget.getContext(), url, label);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The characters are unchanged; only the link spans differ.
        contentView.setText(text);
    }
}
