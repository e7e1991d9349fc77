/*
 * Singleton that turns an AppServerRequest into an AppServerResponse. NetworkHelper fetches the
 * reply as a string, the private overload parses it, and the request is attached to the result so
 * a callback can tell which call it answers.
 */
package com.elnodex.chatim.sky.task;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiManager {
	private static ApiManager instantce = new ApiManager();

	public static ApiManager getInstances() {
		return instantce;
	}

	private ApiManager() {
	}

	public AppServerResponse getResponse(Activity activity, AppServerRequest request) {
		String resposne = NetworkHelper.getHttpResponse(activity, request);
		AppServerResponse appServerResponse = getResponse(resposne);
		appServerResponse.request = request;
		return appServerResponse;
	}

	/**
	 * Fields are filled in order, so a missing result node leaves code and message set but result
	 * unset, and unparseable text leaves every field at its default.
	 */
	private AppServerResponse getResponse(String resposne) {
		AppServerResponse appServerResponse = new AppServerResponse();
		try {
			JSONObject response = new JSONObject(resposne);
			appServerResponse.code = response.optInt("code");
			appServerResponse.message = response.optString("message");
			appServerResponse.result = response.getJSONObject("result");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return appServerResponse;
	}

}
