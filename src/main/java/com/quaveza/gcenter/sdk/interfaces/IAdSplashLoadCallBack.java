/*
 * Splash events: GCAdManager.loadSplashAd calls onAdLoaded or onAdFailed with no start event, and
 * GCAdObject.showSplashView reports show and click.
 */
package com.quaveza.gcenter.sdk.interfaces;

import com.quaveza.gcenter.support.ad.GCAdObject;

public interface IAdSplashLoadCallBack {
    void onAdLoaded(GCAdObject gcAdObject);

    void onAdFailed(String msg);

    void onObShow();

    void onObClicked();

    void onObSkip();

    void onObTimeOver();
}
