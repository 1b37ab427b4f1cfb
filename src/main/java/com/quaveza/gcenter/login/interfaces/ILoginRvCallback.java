/*
 * Lets the chip list ask its dialog to close; GCLoginDialog then dismisses itself.
 */
package com.quaveza.gcenter.login.interfaces;

public interface ILoginRvCallback {
    void onClose();
}
