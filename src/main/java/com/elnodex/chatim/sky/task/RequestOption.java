/*
 * Empty option type carried by AppServerRequest in its requestOption field.
 */
package com.elnodex.chatim.sky.task;

public class RequestOption {

}
