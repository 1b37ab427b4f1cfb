/*
 * Interstitial events: GCAdManager.loadInterActionAd calls start, then success with a GCAdObject
 * or failure with a message, and GCAdObject.showInterActionAd reports show and click.
 */
package com.quaveza.gcenter.sdk.interfaces;

import com.quaveza.gcenter.support.ad.GCAdObject;

public interface InterstitialADEventListener {
    void onInterstitialAdStart();

    void onInterstitialAdSuccess(GCAdObject gcAdObject);

    void onInterstitialAdFailed(String msg);

    void onInterstitialAdShow();

    void onInterstitialAdClicked();

    void onInterstitialAdClose();

    void onInterstitialAdVideoStart();

    void onInterstitialAdVideoEnd();

    void onInterstitialAdVideoError(String msg);
}
