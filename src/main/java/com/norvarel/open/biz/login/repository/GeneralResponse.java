/*
 * Login result holder; LoginKit fills message and data, never code.
 */
package com.norvarel.open.biz.login.repository;

public class GeneralResponse<T> {
    public int code;
    public String message;
    public T data;
}
