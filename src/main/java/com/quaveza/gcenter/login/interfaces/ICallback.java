/*
 * A single callback with no arguments and no result.
 */
package com.quaveza.gcenter.login.interfaces;

public interface ICallback {
    void onCallback();
}
