/*
 * Request failure carrying a numeric code beside its message.
 */
package com.quaveza.gcenter.base.api.base;

public class BasicApiException extends Exception {
    public final int code;

    public BasicApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
