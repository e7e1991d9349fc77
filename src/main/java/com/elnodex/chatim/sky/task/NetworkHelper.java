package com.elnodex.chatim.sky.task;

import android.app.Activity;

import com.elnodex.chatim.sky.util.SystemException;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.SystemDefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class NetworkHelper {
	/**
	 * Sends the request RestRequestUtil builds and returns the response body; a network failure
	 * becomes a SystemException.
	 */
	public static String getHttpResponse(Activity activity, AppServerRequest request) {
		// A new client is made per call, and its connection manager is shut in finally on success
		// and failure alike.
		SystemDefaultHttpClient client = new SystemDefaultHttpClient();
		try {
			HttpResponse response = client.execute(RestRequestUtil.getHttpReqeust(request));
			// UTF-8 applies only when the response names no charset.
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		} catch (IOException e) {
			// Only IOException is wrapped; runtime failures pass through unchanged.
			throw new SystemException(e);
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
}
