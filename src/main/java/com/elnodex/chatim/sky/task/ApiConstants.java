/*
 * Static constants naming login and user-info APIs and request keys.
 */
package com.elnodex.chatim.sky.task;

public class ApiConstants {
    public static final String LOGIN_API = null;
    public static final String GET_USER_INFO_API = null;
    public static final Object USERNAME_LIST = null;
    public static final Object PASSWORD = null;
    public static final Object USERNAME = "USERNAME";
}
