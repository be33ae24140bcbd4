/*
 * Only the two-argument constructor fills statusCode and body, with the message "status:body", for
 * example "404:not found". The other constructors leave them at 0 and null.
 */
package com.sdk.core.common.base.util;

/**
 * 带HTTP状态码与响应内容的异常
 */
public class BaseException extends Exception {
    public int statusCode;
    public String body;

    public BaseException() {
    }

    public BaseException(int statusCode, String body) {
        super(statusCode + ":" + body);
        this.statusCode = statusCode;
        this.body = body;
    }

    public BaseException(String message) {
        super(message);
    }
}
