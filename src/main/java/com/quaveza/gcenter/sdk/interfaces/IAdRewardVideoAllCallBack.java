/*
 * Reward-video events: GCAdManager.showRewardVideoAd reports load start and result, and
 * GCAdObject.showRewardVideo relays the incentive video's show, click, reward, completion, close
 * and failure.
 */
package com.quaveza.gcenter.sdk.interfaces;

import com.quaveza.gcenter.support.ad.GCAdObject;

public interface IAdRewardVideoAllCallBack {
    void onAdLoadStart();

    void onAdLoadSuccess(GCAdObject gcAdObject);

    void onAdLoadFailure(String msg);

    void onAdShow();

    void onAdClick();

    void onReward();

    void onSkippedVideo();

    void onAdComplete();

    void onAdClose();

    void onAdError(String msg);
}
