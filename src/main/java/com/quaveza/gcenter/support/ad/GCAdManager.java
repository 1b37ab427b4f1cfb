// Stand-in for the lot ad network's loads (its SDK is not served by any registry): every load
// with a slot succeeds at once, after init with an app id.
package com.quaveza.gcenter.support.ad;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.quaveza.gcenter.sdk.interfaces.IAdBannerLoadCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdPartTimeJobCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoAllCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdSplashLoadCallBack;
import com.quaveza.gcenter.sdk.interfaces.InterstitialADEventListener;

/**
 * Loads ads of the lot channel. A load fails until init has run with an app id, or when no slot
 * is named; otherwise it hands back a GCAdObject that shows the ad.
 */
public class GCAdManager {

    /**
     * One shared instance holds the init state, so every caller of getInstance sees the same
     * context and ids.
     */
    private static final GCAdManager INSTANCE = new GCAdManager();

    /**
     * Set by init; loadError treats null as not initialised.
     */
    private Context context;

    /**
     * Read only by reportAdjust, as is clientId.
     */
    private String version;

    /**
     * A null or empty app id makes every load fail with the not-initialised message.
     */
    private String appId;

    private String clientId;

    public static GCAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * A later call replaces all stored values, so passing an empty appId turns every load back
     * into a failure.
     */
    public void init(Context context, String version, String appId, String clientId, int channel) {
        this.context = context;
        this.version = version;
        this.appId = appId;
        this.clientId = clientId;
    }

    /**
     * Returns the failure message for a load, or null when it may go ahead; the init check comes
     * first, so an uninitialised manager given an empty slot still reports the init message.
     */
    private String loadError(String slotId) {
        if (context == null || TextUtils.isEmpty(appId)) return "广告未初始化";
        if (TextUtils.isEmpty(slotId)) return "广告位为空";
        return null;
    }

    /**
     * Order is onAdLoadStart, then exactly one of failure or success; the id checked is slotName,
     * whereas the banner, interstitial and part-time loads check commonId.
     */
    public void showRewardVideoAd(String slotName, String value, Bundle data, IAdRewardVideoAllCallBack callBack) {
        callBack.onAdLoadStart();
        String error = loadError(slotName);
        if (error != null) {
            callBack.onAdLoadFailure(error);
            return;
        }
        GCAdObject adObject = new GCAdObject(slotName, data);
        // The object keeps the callback so showRewardVideo can relay playback events to it later.
        adObject.rewardVideoCallBack = callBack;
        callBack.onAdLoadSuccess(adObject);
    }

    /**
     * Validates commonId rather than slotName, and the object is built on that id.
     */
    public void loadBannerOrFeedsAd(int adType, String commonId, String slotName, Bundle data, int[] size, Activity activity, IAdBannerLoadCallBack callBack) {
        callBack.onAdLoadStart();
        String error = loadError(commonId);
        if (error != null) {
            callBack.onAdLoadFailure(error);
            return;
        }
        GCAdObject adObject = new GCAdObject(commonId, data);
        adObject.bannerCallBack = callBack;
        callBack.onAdLoadSuccess(adObject);
    }

    /**
     * Same flow as the banner load through the interstitial listener: start, then failure or
     * success.
     */
    public void loadInterActionAd(String commonId, String slotName, Bundle data, Activity activity, int[] size, InterstitialADEventListener listener) {
        listener.onInterstitialAdStart();
        String error = loadError(commonId);
        if (error != null) {
            listener.onInterstitialAdFailed(error);
            return;
        }
        GCAdObject adObject = new GCAdObject(commonId, data);
        adObject.interstitialListener = listener;
        listener.onInterstitialAdSuccess(adObject);
    }

    /**
     * No start event here: the splash callback hears only onAdLoaded or onAdFailed, checked
     * against slotName.
     */
    public void loadSplashAd(String slotName, String commonId, Bundle data, IAdSplashLoadCallBack callBack) {
        String error = loadError(slotName);
        if (error != null) {
            callBack.onAdFailed(error);
            return;
        }
        GCAdObject adObject = new GCAdObject(slotName, data);
        adObject.splashCallBack = callBack;
        callBack.onAdLoaded(adObject);
    }

    /**
     * Start, then failure or success, with commonId as the checked and stored id.
     */
    public void showPartTimeJobAd(String commonId, String slotName, Bundle data, IAdPartTimeJobCallBack callBack) {
        callBack.onAdLoadStart();
        String error = loadError(commonId);
        if (error != null) {
            callBack.onAdLoadFailure(error);
            return;
        }
        GCAdObject adObject = new GCAdObject(commonId, data);
        adObject.partTimeJobCallBack = callBack;
        callBack.onAdLoadSuccess(adObject);
    }

    /**
     * Adds this channel's app id, client id and version to the caller's report.
     */
    public void reportAdjust(Uri.Builder builder) {
        // Values come from the most recent init call.
        builder.appendQueryParameter("app_id", appId)
            .appendQueryParameter("client_id", clientId)
            .appendQueryParameter("version", version);
    }
}
