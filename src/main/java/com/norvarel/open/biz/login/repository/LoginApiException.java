/*
 * Login failure with the server's code, or -1 for network and parse failures.
 */
package com.norvarel.open.biz.login.repository;

public class LoginApiException extends Exception {
    public final int code;

    public LoginApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
