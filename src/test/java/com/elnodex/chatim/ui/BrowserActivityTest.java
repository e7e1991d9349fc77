/*
 * Opens BrowserActivity through its showBrowser entry point and uses Robolectric's WebView shadow
 * to check three things: the loaded URL, the label text (empty for a null label) and that followed
 * links load inside the same view.
 */
package com.elnodex.chatim.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.elnodex.chatim.AppTestRunner;
import com.elnodex.chatim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

@RunWith(AppTestRunner.class)
public class BrowserActivityTest {

    private BrowserActivity show(String url, String label) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BrowserActivity.showBrowser(caller, url, label);
        // Under Robolectric, startActivity launches nothing and only records the intent; taking
        // that intent here lets the browser be built from exactly the extras showBrowser set.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheUrlBelowItsLabelAndKeepsLinksInside() {
        BrowserActivity browser = show("http://m.cloudchat.example/contact-us", "Contact us");
        ShadowWebView webView = shadowOf((WebView) browser.findViewById(R.id.webView));
        assertEquals("http://m.cloudchat.example/contact-us", webView.getLastLoadedUrl());
        assertEquals("Contact us", ((TextView) browser.findViewById(R.id.webLabel)).getText().toString());

        WebView view = browser.findViewById(R.id.webView);
        // A true return means the WebView's client handled this link itself, and the next line
        // shows it did so by loading the link into the same view.
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(view, "http://m.cloudchat.example/buy/form"));
        assertEquals("http://m.cloudchat.example/buy/form", webView.getLastLoadedUrl());
    }

    @Test
    public void aNullLabelLeavesTheTitleEmpty() {
        BrowserActivity browser = show("http://m.cloudchat.example/contact-us", null);
        assertEquals("", ((TextView) browser.findViewById(R.id.webLabel)).getText().toString());
    }
}
