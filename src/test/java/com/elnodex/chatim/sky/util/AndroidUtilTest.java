/*
 * Robolectric tests of AndroidUtil's progress-dialog helpers, the values it reads from the app's
 * manifest and package manager, and its device-id check for the test service.
 */
package com.elnodex.chatim.sky.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.elnodex.chatim.AppTestRunner;
import com.elnodex.chatim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class AndroidUtilTest {

    @Test
    public void showsTheDefaultProgressTextForAnEmptyMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty message falls back to the progress string resource, and the dialog is already
        // showing when it is returned.
        ProgressDialog pd = AndroidUtil.getProgressDialog(activity, "");
        assertTrue(pd.isShowing());
        assertEquals(activity.getString(R.string.progress), shadowOf(pd).getMessage().toString());
        AndroidUtil.closeDialog(pd);
        // closeDialog accepts null without throwing.
        AndroidUtil.closeDialog(null);
    }

    @Test
    public void readsTheAppsManifest() {
        // These values come from the test build: version name 1.0, the chat SDK's placeholder key,
        // and no Webex app installed in Robolectric's package manager.
        assertEquals("1.0", AndroidUtil.getVersion());
        assertTrue(AndroidUtil.isTestEaseApp());
        assertTrue(AndroidUtil.notInstallWebex(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void tellsTheTestServiceByTheDeviceId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without READ_PHONE_STATE the device id cannot be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // One id counts as the test service and the other does not.
        shadowOf(telephony).setDeviceId("000000000000002");
        assertTrue(AndroidUtil.isTestService(activity));
        shadowOf(telephony).setDeviceId("356938035643809");
        assertFalse(AndroidUtil.isTestService(activity));
        // A null id and a revoked permission both give false rather than an exception.
        shadowOf(telephony).setDeviceId(null);
        assertFalse(AndroidUtil.isTestService(activity));
        shadowOf(telephony).setReadPhoneStatePermission(false);
        assertFalse(AndroidUtil.isTestService(activity));
    }
}
