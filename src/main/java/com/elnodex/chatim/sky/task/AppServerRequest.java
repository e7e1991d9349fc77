/*
 * Mutable holder for one server call: method name, input map, ticket, option and progress dialog,
 * each with a getter and setter. ApiManager attaches it to the response it builds.
 */
package com.elnodex.chatim.sky.task;

import android.app.ProgressDialog;

import java.util.HashMap;

public class AppServerRequest {
	String methodName;
	/**
	 * Raw HashMap, so key and value types are not checked.
	 */
	HashMap inputMap;
	String ticket;
	RequestOption requestOption;
	ProgressDialog pd;
	public String getMethodName() {
		return methodName;
	}
	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}
	public HashMap getInputMap() {
		return inputMap;
	}
	public void setInputMap(HashMap inputMap) {
		this.inputMap = inputMap;
	}
	public String getTicket() {
		return ticket;
	}
	public void setTicket(String ticket) {
		this.ticket = ticket;
	}
	public RequestOption getRequestOption() {
		return requestOption;
	}
	public void setRequestOption(RequestOption requestOption) {
		this.requestOption = requestOption;
	}
	public ProgressDialog getPd() {
		return pd;
	}
	public void setPd(ProgressDialog pd) {
		this.pd = pd;
	}

}
