/*
 * Robolectric tests of DataUtil's two kinds of preferences, per-user and global, and of its object
 * files, all on the test application context.
 */
package com.elnodex.chatim.sky.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elnodex.chatim.AppTestRunner;
import com.elnodex.chatim.sky.vo.SkyUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class DataUtilTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void keepsAValuePerUserApartFromGlobalPreferences() {
        // DataUtil.user is static state shared across tests. Clearing it first fixes which
        // per-user store the write and read below use.
        DataUtil.user = null;
        DataUtil.writeToGlobalPreferences(app, DataUtil.SKY_USERNAME, "alice");
        DataUtil.writeToPreferences(app, DataUtil.HasRun, "yes");
        assertEquals("yes", DataUtil.readFromPreferences(app, DataUtil.HasRun));
        // A per-user value does not show in global preferences, and a missing key reads as the
        // empty string, not null.
        assertEquals("", DataUtil.readGlobalPreferences(app, DataUtil.HasRun));
        DataUtil.user = "bob";
        // Changing DataUtil.user switches to another user's store, where the value is absent.
        assertEquals("", DataUtil.readFromPreferences(app, DataUtil.HasRun));
    }

    @Test
    public void readsBackAWrittenObjectAndNullForAMissingFile() {
        SkyUser user = new SkyUser();
        user.setUid("1001");
        user.setNickName("Alice Wang");
        assertTrue(DataUtil.writeObject(app, DataUtil.MySKyUser, user));
        SkyUser read = (SkyUser) DataUtil.readObject(app, DataUtil.MySKyUser);
        assertEquals("1001", read.getUid());
        assertEquals("Alice Wang", read.getNickName());
        // A name that was never written reads back as null.
        assertNull(DataUtil.readObject(app, "missing"));
    }
}
