/*
 * Interaction-ad events, with no ad object and no close event.
 */
package com.quaveza.gcenter.sdk.interfaces;

public interface IAdInterActionCallBack {
    void onAdLoadStart();

    void onAdLoadSuccess();

    void onAdLoadFailure(String msg);

    void onADExposed();

    void onAdClick();
}
