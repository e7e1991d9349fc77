/*
 * Unchecked wrapper that lets a checked exception escape without a throws clause.
 */
package com.elnodex.chatim.sky.util;

public class SystemException extends RuntimeException{
    public SystemException(Exception e) {
        super(e);
    }
}
