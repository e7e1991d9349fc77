/*
 * Tests the chat-UI hooks through the SkyObjectUtil that SkyObjectUtilManager hands out. They
 * cover contact filtering by name prefix, mention marking of notifications, and the rewriting of
 * message links so they open the in-app browser.
 */
package com.elnodex.chatim.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.elnodex.chatim.AppTestRunner;
import com.elnodex.chatim.R;
import com.elnodex.chatim.sky.util.DataUtil;
import com.elnodex.chatim.ui.BrowserActivity;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class SkyObjectUtilTest {

    @Test
    public void keepsAContactWhoseNameOrNickStartsWithThePrefix() {
        // The name and the nick differ in both content and case, so a match can come from either
        // one.
        EaseUser user = new EaseUser("zhangsan");
        user.setNick("Alice");
        SkyObjectUtil hooks = SkyObjectUtilManager.getSkyObjectUtil();
        // "al" matches the nick Alice once both are lowercased, and "Zhang" matches zhangsan in
        // the same way. "san" fails because only a match at the start counts, not a match inside
        // the name.
        assertTrue(hooks.isFilterUser(user, "al"));
        assertTrue(hooks.isFilterUser(user, "Zhang"));
        assertFalse(hooks.isFilterUser(user, "san"));
    }

    /**
     * Sets plain title, ticker and text, then runs the hook on a text message with the same text,
     * so any change in the result comes from the hook.
     */
    private Notification notify(String text) {
        Context app = RuntimeEnvironment.getApplication();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app)
                .setContentTitle("Bob").setTicker("Bob: hi").setContentText(text);
        SkyObjectUtilManager.getSkyObjectUtil().showAtMessageAtNotify(builder,
                EMMessage.createTxtSendMessage(text, "group"), "Bob", "Bob: hi", text);
        return builder.getNotification();
    }

    @Test
    public void marksANotificationThatMentionsTheSignedInUser() {
        Context app = RuntimeEnvironment.getApplication();
        // The hook reads the signed-in name from global preferences, so it must be stored before
        // notify runs.
        DataUtil.writeToGlobalPreferences(app, DataUtil.SKY_USERNAME, "alice");
        Notification mention = notify("hi @alice");
        // A mention wraps both the title and the text in the at_message_notify string.
        assertEquals(app.getString(R.string.at_message_notify, "Bob"),
                mention.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.at_message_notify, "hi @alice"),
                mention.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // A mention of someone else leaves the builder's title and text as they were set.
        Notification other = notify("hi @carol");
        assertEquals("Bob", other.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("hi @carol", other.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aLinkInAMessageOpensTheInAppBrowser() {
        // A real activity is needed because the click handler casts the widget's context to
        // Activity before it starts the browser.
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        SpannableString text = new SpannableString("see docs now");
        // Indices 4 to 8 cover the word docs, which becomes the browser's label.
        text.setSpan(new URLSpan("http://m.cloudchat.example/contact-us"), 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView message = new TextView(chat);
        message.setText(text);

        SkyObjectUtilManager.getSkyObjectUtil().managerSpan(message);
        Spanned shown = (Spanned) message.getText();
        // Swapping spans leaves the visible characters unchanged.
        assertEquals("see docs now", shown.toString());
        // URLSpan is itself a ClickableSpan. The first ClickableSpan can only be the new handler
        // because the URLSpan was removed.
        shown.getSpans(0, shown.length(), ClickableSpan.class)[0].onClick(message);

        // Robolectric records the started intent instead of launching it, so the browser's class
        // and extras can be checked.
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://m.cloudchat.example/contact-us", started.getStringExtra("URL_KEY"));
        assertEquals("docs", started.getStringExtra("LABEL_KEY"));
    }
}
