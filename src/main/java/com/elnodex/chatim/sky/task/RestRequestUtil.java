/*
 * Builds an Apache HttpClient POST aimed at the fixed HOST whose body is a single URL-encoded form
 * field; the request argument is not read. If the charset is unsupported, the method returns null,
 * so callers must check before executing.
 */
package com.elnodex.chatim.sky.task;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

public class RestRequestUtil {
	private static String HOST = "http://testtest.com/im-backend/v1/";
	public static HttpUriRequest getHttpReqeust(AppServerRequest request) {
		HttpPost httppost = null;
		try {
			httppost = new HttpPost(HOST);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params
					.add(new BasicNameValuePair("par",
							"HttpClient_android_Post"));
			// The form body is encoded in the named charset instead of the default.
			HttpEntity httpentity = new UrlEncodedFormEntity(params, "gb2312");
			httppost.setEntity(httpentity);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			httppost = null;
		}
		return httppost;
	}
}
