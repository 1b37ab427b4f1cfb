/*
 * Part-time job events: GCAdManager.showPartTimeJobAd reports start, then success with a
 * GCAdObject or failure, and GCAdObject.showPartTimeJob then calls show and close with its data
 * Bundle.
 */
package com.quaveza.gcenter.sdk.interfaces;

import android.os.Bundle;

import com.quaveza.gcenter.support.ad.GCAdObject;

public interface IAdPartTimeJobCallBack {
    void onAdLoadStart();

    void onAdLoadSuccess(GCAdObject gcAdObject);

    void onAdLoadFailure(String msg);

    void onAdShow(Bundle bundle);

    void onAdClick(Bundle bundle);

    void onAdClose(Bundle bundle);

    void onAdError(String msg);
}
