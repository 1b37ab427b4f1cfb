/*
 * Implemented by chips, such as the account and password view, that can start a login.
 */
package com.quaveza.gcenter.login.interfaces;

public interface IChipLoginView {
    void doLogin();
}
