/*
 * Eagerly created singleton reached through getInstances, holding only a log tag.
 */
package com.elnodex.chatim.sky.task;

public class IMManager {
	private static String TAG = IMManager.class.getSimpleName();
	private static IMManager instantce = new IMManager();

	public static IMManager getInstances() {
		return instantce;
	}

	private IMManager() {

	}
}
