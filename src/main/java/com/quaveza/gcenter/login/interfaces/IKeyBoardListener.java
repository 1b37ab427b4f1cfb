/*
 * Notified when Done is pressed on a chip's password keyboard.
 */
package com.quaveza.gcenter.login.interfaces;

public interface IKeyBoardListener {
    void onActionDone();
}
