/*
 * Banner events that carry no ad object; the wrapper test logs start, then loaded or a failure
 * message.
 */
package com.quaveza.gcenter.sdk.interfaces;

public interface IAdBannerCallBack {
    void onAdLoadStart();

    void onAdLoadSuccess();

    void onAdLoadFailure(String msg);

    void onADExposed();

    void onAdClick();

    void onAdFailed(String msg);
}
