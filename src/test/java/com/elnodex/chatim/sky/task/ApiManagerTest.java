/*
 * Tests ApiManager.getResponse against a backend stub on the port named by http.proxyPort. With no
 * stub listening the call fails as SystemException. With the stub running, the JSON answer is
 * split into code, message and result, and the response keeps the same request object.
 */
package com.elnodex.chatim.sky.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import com.elnodex.chatim.AppTestRunner;
import com.elnodex.chatim.sky.util.SystemException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubs.BackendStub;

@RunWith(AppTestRunner.class)
public class ApiManagerTest {

    @Test
    public void postsTheRequestAndParsesCodeMessageAndResult() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppServerRequest request = new AppServerRequest();
        // This runs before the stub starts, so the connection fails and surfaces as
        // SystemException.
        assertThrows(SystemException.class, () -> ApiManager.getInstances().getResponse(activity, request));

        // The HTTP client follows the JVM's proxy settings, so a request to any host lands on this
        // stub.
        try (BackendStub backend = BackendStub.start(Integer.getInteger("http.proxyPort"))) {
            AppServerResponse response = ApiManager.getInstances().getResponse(activity, request);
            assertEquals(0, response.code);
            assertEquals("ok", response.message);
            assertEquals("HttpClient_android_Post", response.result.getString("par"));
            assertSame(request, response.request);
        }
    }
}
