/*
 * Generic holder for a response's code, message and data.
 */
package com.quaveza.gcenter.base.api.base;

public class BasicResponse<T> {
    public int code;
    public String message;
    public T data;
}
