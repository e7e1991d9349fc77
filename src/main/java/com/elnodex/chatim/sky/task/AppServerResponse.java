package com.elnodex.chatim.sky.task;

import org.json.JSONObject;

/**
 * One parsed app-server answer and the request that produced it.
 */
public class AppServerResponse {
	/**
	 * Package-private fields, read directly by the task classes and their tests.
	 */
	int code;
	String message;
	JSONObject result;
	AppServerRequest request;
}
