/*
 * Shared code and message fields, package-private and read directly by subclasses' toString.
 */
package com.elnodex.chatim.sky.vo;

public class RestResponse {
    int code;
    String message;
}
