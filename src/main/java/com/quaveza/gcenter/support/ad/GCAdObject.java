// Stand-in for the lot ad network's loaded ad (its SDK is not served by any registry): banner,
// interstitial and splash show a plain "AD <slot>" view, a reward video plays through the
// incentive-video stand-in, and a part-time job shows and closes at once.
package com.quaveza.gcenter.support.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lotks.bridge.activity.InciteADActivity;
import cn.lotks.bridge.listener.InciteVideoListener;

import com.quaveza.gcenter.sdk.interfaces.IAdBannerLoadCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdPartTimeJobCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoAllCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdSplashLoadCallBack;
import com.quaveza.gcenter.sdk.interfaces.InterstitialADEventListener;

/**
 * A loaded ad. It shows itself and reports show and click to the listener it was loaded with.
 */
public class GCAdObject {

    /**
     * Shown as the ad view's text and passed to the incentive video as its slot.
     */
    private final String slotId;

    /**
     * Never null: the constructor substitutes an empty Bundle, so the reward video and part-time
     * job always get a Bundle.
     */
    private final Bundle data;

    /**
     * GCAdManager sets only the field for the kind of load it made, and each show method reads
     * only its own field, so a show method must be called on an object from the matching load.
     */
    IAdRewardVideoAllCallBack rewardVideoCallBack;

    IAdBannerLoadCallBack bannerCallBack;

    InterstitialADEventListener interstitialListener;

    IAdSplashLoadCallBack splashCallBack;

    IAdPartTimeJobCallBack partTimeJobCallBack;

    /**
     * Package-private, so loaded ads are built within this package, by GCAdManager's loads.
     */
    GCAdObject(String slotId, Bundle data) {
        this.slotId = slotId;
        this.data = data == null ? new Bundle() : data;
    }

    public void showRewardVideo(Activity activity) {
        // Copied to a final local for the anonymous listener; a later change to the field does not
        // affect this playback.
        final IAdRewardVideoAllCallBack callBack = rewardVideoCallBack;
        // Each incentive-video event maps one to one onto the caller's callback; reward and
        // completion are reported separately.
        InciteADActivity.showInciteVideo(activity, slotId, data, new InciteVideoListener() {
            @Override
            public void onReward(Bundle bundle) {
                callBack.onReward();
            }

            @Override
            public void onADClose(Bundle bundle) {
                callBack.onAdClose();
            }

            @Override
            public void onADShow(Bundle bundle) {
                callBack.onAdShow();
            }

            @Override
            public void onADClick(Bundle bundle) {
                callBack.onAdClick();
            }

            @Override
            public void onVideoComplete(Bundle bundle) {
                callBack.onAdComplete();
            }

            @Override
            public void onVideoFail(Bundle bundle) {
                // Failure text is the bundle's msg entry, or empty when the bundle or the entry is
                // missing.
                callBack.onAdError(bundle == null ? "" : bundle.getString("msg", ""));
            }
        });
    }

    /**
     * Replaces the container's content with the ad view, reports exposure at once, and reports a
     * click on each tap.
     */
    public void bindAdView(Activity activity, ViewGroup container) {
        addAdView(container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bannerCallBack.onAdClick();
            }
        });
        // Exposure comes after the view is attached, so the callback already finds the ad in the
        // container.
        bannerCallBack.onADExposed();
    }

    public void showInterActionAd(Activity activity, ViewGroup container) {
        addAdView(container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interstitialListener.onInterstitialAdClicked();
            }
        });
        interstitialListener.onInterstitialAdShow();
    }

    public void showSplashView(Activity activity, ViewGroup container) {
        addAdView(container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                splashCallBack.onObClicked();
            }
        });
        splashCallBack.onObShow();
    }

    /**
     * Show and close fire back to back with the same data bundle; nothing is displayed.
     */
    public void showPartTimeJob(Activity activity) {
        partTimeJobCallBack.onAdShow(data);
        partTimeJobCallBack.onAdClose(data);
    }

    /**
     * Shared by banner, interstitial and splash: a centred white-on-dark-grey text view that fills
     * the container.
     */
    private void addAdView(ViewGroup container, View.OnClickListener onClickListener) {
        TextView adView = new TextView(container.getContext());
        adView.setText("AD " + slotId);
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.DKGRAY);
        adView.setOnClickListener(onClickListener);
        // Clearing first means repeated binds leave exactly one ad view in the container.
        container.removeAllViews();
        container.addView(adView, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
