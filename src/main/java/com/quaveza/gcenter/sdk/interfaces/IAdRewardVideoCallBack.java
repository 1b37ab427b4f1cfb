/*
 * Reward-video events without an ad object; the wrapper test logs start, loaded, show, complete,
 * close.
 */
package com.quaveza.gcenter.sdk.interfaces;

public interface IAdRewardVideoCallBack {
    void onAdLoadStart();

    void onAdLoadSuccess();

    void onAdShow();

    void onAdComplete();

    void onAdClose();

    void onAdError(String msg);
}
