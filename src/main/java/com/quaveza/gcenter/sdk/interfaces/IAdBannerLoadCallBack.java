/*
 * Banner load events: GCAdManager.loadBannerOrFeedsAd calls start, then success with a GCAdObject
 * or failure with a message.
 */
package com.quaveza.gcenter.sdk.interfaces;

import com.quaveza.gcenter.support.ad.GCAdObject;

public interface IAdBannerLoadCallBack {
    void onAdLoadStart();

    void onAdLoadSuccess(GCAdObject gcAdObject);

    void onAdLoadFailure(String msg);

    void onADExposed();

    void onAdClick();

    void onAdFailed(String msg);
}
