/*
 * Receives one-key login failure from ChipAKeyLoginView's login click.
 */
package com.quaveza.gcenter.login.interfaces;

public interface IOneKeyLoginCallback {
    void onOneKeyLoginFail();
}
