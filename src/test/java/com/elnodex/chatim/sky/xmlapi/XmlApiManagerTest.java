package com.elnodex.chatim.sky.xmlapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.elnodex.chatim.AppTestRunner;
import com.elnodex.chatim.sky.xmlapi.command.GetUser;
import com.elnodex.chatim.sky.xmlapi.command.XmlApiCommandResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.ConscryptMode;

import stubs.WebexXmlStub;

/**
 * Conscrypt is off, so the JDK's own TLS provider makes the https connection to WebexXmlStub.
 */
@RunWith(AppTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class XmlApiManagerTest {

    @Test
    public void readsTheUsersPersonalRoomKeyAndRefusesAWrongPassword() throws Exception {
        try (WebexXmlStub webex = WebexXmlStub.start()) {
            // The expected keys are the access-code column of stubs/webex-users.txt.
            assertEquals("1234567890",
                    XmlApiManager.getInstance().getUserMeetingKey(new WebexConfig("alice", "wbx-alice-pw", "demo")));
            // A non-ASCII webExId checks the charset, because the stub decodes the body in the
            // charset its Content-Type names.
            assertEquals("3456789012",
                    XmlApiManager.getInstance().getUserMeetingKey(new WebexConfig("张伟", "wbx-zhang-pw", "demo")));

            // The stub refuses a wrong password with 030002 before it looks up the asked user.
            XmlApiCommandResult refused = new XmlApiClient("alice", "wrong", "demo").issueCommand(new GetUser("alice"));
            assertFalse(refused.isSuccess());
            assertEquals("030002", refused.getExceptionId());
            // getUserMeetingKey throws rather than returning a value on a refused login, and this
            // pins that.
            assertThrows(NullPointerException.class,
                    () -> XmlApiManager.getInstance().getUserMeetingKey(new WebexConfig("alice", "wrong", "demo")));
        }
    }
}
