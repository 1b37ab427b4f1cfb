/*
 * Routes the app's ad requests (banner, interstitial, splash, reward video and part-time job) to
 * the GCAdManager singleton and reports each stage as a tracking event through reportGCSDKADEvent.
 * Every load method wraps the caller's callback in an anonymous listener that forwards events only
 * when the caller's callback is non-null. init must run first: it sets up GCAdManager, then the
 * video player and the DSP proxy, both found by reflection. Splash ads take two calls that share
 * instance state: loadSplashAd keeps the loaded object in splashObj, and showSplashAd stores the
 * callback that the earlier load listener later uses for click and show events.
 */
package com.quaveza.gcenter.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.lotks.bridge.activity.InciteADActivity;
import cn.lotks.bridge.listener.InciteVideoListener;

import com.quaveza.gcenter.base.ads.IAdManager;
import com.quaveza.gcenter.base.ads.IAdPlayerManager;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.base.utils.EventUtils;
import com.quaveza.gcenter.base.utils.GCAppTools;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.ads.IDsproxyDelegate;
import com.quaveza.gcenter.sdk.ads.options.PartTimeJobOption;
import com.quaveza.gcenter.sdk.interfaces.IAdBannerCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdBannerLoadCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdInterActionCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdJobCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdPartTimeJobCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoAllCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdSplashLoadCallBack;
import com.quaveza.gcenter.sdk.interfaces.InterstitialADEventListener;
import com.quaveza.gcenter.support.ad.GCAdManager;
import com.quaveza.gcenter.support.ad.GCAdObject;

import java.util.HashMap;
import java.util.Random;

/**
 * One instance holds the splash state, so loadSplashAd and showSplashAd must be called on the same
 * wrapper for the splash to appear.
 */
public class GCAdManagerWrapper implements IAdManager, IAdManager.LotAd {
    private static final String TAG = "GCAdManagerWrapper";
    /**
     * Assigned only in showSplashAd and read by the splash load listener's click and show events,
     * so those events reach the caller only after showSplashAd has run.
     */
    private IBase1CallBack<String> splashAdCallBack;
    /**
     * Holds the most recently loaded splash object. It stays null until onAdLoaded fires, and
     * showSplashAd then has nothing to show.
     */
    private GCAdObject splashObj = null;

    /**
     * 初始化player
     */
    private void initAdVideoPlayer(Context context) {
        // Loads the player class by name so this class still works when that class is absent from
        // the build. Any failure, including a missing class, only prints a line, and ads continue
        // without the player.
        try {
            IAdPlayerManager mgr = (IAdPlayerManager) Class.forName("com.quaveza.gcenter.ads.player.GCAdPlayerManagerWrapper").newInstance();
            mgr.init(context);
        } catch (Exception e) {
            System.out.println("adplayer error");
        }

    }
    /**
     * When the proxy class cannot be created, getToponProxy returns null and DSP setup is skipped
     * without error.
     */
    private void initDsp(Application application, Bundle bundle) {
        IDsproxyDelegate mgr = getToponProxy();
        if (mgr != null) {
            mgr.init(application.getApplicationContext(), bundle);
        }

    }

    /**
     * 判断是否支持
     */
    private boolean isSupportLot() {
        // Only checks whether the class can be loaded. Any Throwable, including a missing class,
        // counts as unsupported.
        try {
            Class.forName("cn.lotks.shell.proxy.LotAdFactoryProxyImpl");
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    /**
     * Creates a new proxy instance on each call. It returns null, after logging, when the class is
     * missing or cannot be instantiated.
     */
    private IDsproxyDelegate getToponProxy() {
        IDsproxyDelegate mgr = null;
        try {
            mgr = (IDsproxyDelegate) Class.forName("com.quaveza.gcenter.topon.ToponProxy").newInstance();
        } catch (Throwable t) {
            Log.e("IDsproxyDelegate", "ToponProxy null error");
        }
        return mgr;
    }
    /**
     * lot主体激励视频广告加载展示方法
     */
    private void loadLotRewardVideoAd(final String slotName, String value, Bundle data, final Activity activity, final IAdRewardVideoCallBack adVideoCallBack) {
        // The value given as slotName is the id attached to every tracking event below, while
        // value is passed to GCAdManager as its second argument. Playback is started here in
        // onAdLoadSuccess, not by the caller.
        GCAdManager.getInstance().showRewardVideoAd(slotName, value, data, new IAdRewardVideoAllCallBack() {
            @Override
            public void onAdClose() {
                if(adVideoCallBack!=null){
                    adVideoCallBack.onAdClose();
                }
                reportGCSDKADEvent("gcenter_video_ad", "close", slotName, "视频广告关闭");
            }

            @Override
            public void onAdClick() {
                reportGCSDKADEvent("gcenter_video_ad", "click", slotName, "视频广告内触发点击");
            }

            @Override
            public void onAdComplete() {
                if(adVideoCallBack!=null){
                    adVideoCallBack.onAdComplete();
                }
                reportGCSDKADEvent("gcenter_video_ad", "complete", slotName, "视频广告播放完成");
            }

            @Override
            public void onAdError(String msg) {
                if(adVideoCallBack!=null){
                    adVideoCallBack.onAdError("播放失败："+msg);
                }
                reportGCSDKADEvent("gcenter_video_ad", "error", slotName, "视频广告出错："+msg);
            }

            @Override
            public void onAdLoadFailure(String msg) {
                // When the GCAdManager load fails, the video falls back to InciteADActivity with a
                // bundle that sets adslotid and jump_server. Only close, show, complete and fail
                // are forwarded from the fallback, no tracking events are sent for it, and reward
                // and click are ignored.
                Bundle bundle = new Bundle();
                bundle.putString("adslotid", "");
                bundle.putBoolean("jump_server", true);
                InciteADActivity.showInciteVideo(activity, null, bundle, new InciteVideoListener() {
                    @Override
                    public void onReward(Bundle bundle) {

                    }

                    @Override
                    public void onADClose(Bundle bundle) {
                        if(adVideoCallBack!=null){
                            adVideoCallBack.onAdClose();
                        }
                    }

                    @Override
                    public void onADShow(Bundle bundle) {
                        if(adVideoCallBack!=null){
                            adVideoCallBack.onAdShow();
                        }
                    }

                    @Override
                    public void onADClick(Bundle bundle) {

                    }

                    @Override
                    public void onVideoComplete(Bundle bundle) {
                        if(adVideoCallBack!=null){
                            adVideoCallBack.onAdComplete();
                        }
                    }

                    @Override
                    public void onVideoFail(Bundle bundle) {
                        if(adVideoCallBack!=null){
                            adVideoCallBack.onAdError("播放失败");
                        }
                    }
                });
            }

            @Override
            public void onAdLoadStart() {
                if(adVideoCallBack!=null){
                    adVideoCallBack.onAdLoadStart();
                }
                reportGCSDKADEvent("gcenter_video_ad", "load_start", slotName, "视频广告加载开始");
            }

            @Override
            public void onAdLoadSuccess(final GCAdObject gcAdObject) {
                if(adVideoCallBack!=null){
                    adVideoCallBack.onAdLoadSuccess();
                }
                // Playing is skipped when the activity is finishing, restricted or destroyed.
                // runOnUiThread is used because this callback may arrive off the main thread. The
                // caller still receives onAdLoadSuccess in that case.
                if(gcAdObject!=null && checkActivityExist(activity)){
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            gcAdObject.showRewardVideo(activity);
                        }
                    });
                }
                reportGCSDKADEvent("gcenter_video_ad", "load_success", slotName, "视频广告加载成功");
            }

            @Override
            public void onAdShow() {
                if(adVideoCallBack!=null){
                    adVideoCallBack.onAdShow();
                }
                reportGCSDKADEvent("gcenter_video_ad", "display", slotName, "视频广告播放开始");
            }

            @Override
            public void onReward() {
                reportGCSDKADEvent("gcenter_video_ad", "reward", slotName, "视频广告触发奖励");
            }

            @Override
            public void onSkippedVideo() {
                reportGCSDKADEvent("gcenter_video_ad", "skip", slotName, "视频广告跳过");
            }
        });
    }

    /**
     * Wraps the slot id and a readable message in a map and sends it at once under the fixed
     * category group "NAGame/Sdk". A null slotId is put into the map unchanged.
     */
    public static void reportGCSDKADEvent(String category, String action, String slotId, String slotMsg){
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put("slot_id", slotId);
        eventParams.put("slot_msg", slotMsg);
        EventUtils.trackEventImmediate("NAGame/Sdk", category, action, eventParams);
    }

    public boolean checkActivityExist(Activity activity){
        // A null, finishing or restricted activity is treated as gone.
        if (activity != null && !activity.isFinishing() && !activity.isRestricted()) {
            // isDestroyed exists only from API 17 (JELLY_BEAN_MR1). On older devices, or if the
            // call throws, the activity counts as alive once the earlier checks pass.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                try {
                    if(activity.isDestroyed()){
                        return false;
                    }
                }catch (Throwable t){
                    t.printStackTrace();
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void init(Application application, Bundle bundle) {
        // The bundle must be non-null and carry lot_app_id. A missing or empty value stops init
        // with a RuntimeException before any SDK setup.
        String appId = bundle.getString("lot_app_id");
        if(TextUtils.isEmpty(appId)){
            throw new RuntimeException("lotsdk-AppId未配置！");
        }
        // GCAdManager is initialized first because every load method below goes through it.
        GCAdManager.getInstance().init(application.getApplicationContext(),
                GCAppTools.getVersionName(application.getApplicationContext()),
                appId,
                GCenterSDK.getInstance().getClientId(),
                -1);

        // The player is set up only when the lot proxy class is present in the build.
        if(isSupportLot()){
            initAdVideoPlayer(application.getApplicationContext());
        }

        // DSP setup runs last and gets the same bundle that init received.
        initDsp(application, bundle);
    }

    @Override
    public void loadBannerAd(boolean isPreload, final ViewGroup bannerContainer, final String commonId, String slotName, Bundle data, int[] bannerSize, final IAdBannerCallBack bannerCallBack) {
        // A null container is allowed only for preload, where nothing is bound. For a display
        // request the caller is told of the failure and no load is made.
        if (bannerContainer == null&&!isPreload) {
            if(bannerCallBack!=null){
                bannerCallBack.onAdLoadFailure("banner container null exception");
            }
            return;
        }
        Log.e("GCenterSdk-Ad", "lot主体-banner>>>>>>> " + commonId + "   >>>>> " + slotName);

        // The first argument, 3, is passed through unchanged to loadBannerOrFeedsAd. Events are
        // tracked under commonId, not slotName.
        GCAdManager.getInstance().loadBannerOrFeedsAd(3, commonId, slotName, data, bannerSize, null, new IAdBannerLoadCallBack() {
            @Override
            public void onADExposed() {
                reportGCSDKADEvent("gcenter_banner_ad", "display", commonId, "Banner广告展示成功");
                if(bannerCallBack!=null){
                    bannerCallBack.onADExposed();
                }
            }

            @Override
            public void onAdClick() {
                reportGCSDKADEvent("gcenter_banner_ad", "click", commonId, "Banner广告内触发点击");
                if(bannerCallBack!=null){
                    bannerCallBack.onAdClick();
                }
            }

            @Override
            public void onAdFailed(String msg) {
                reportGCSDKADEvent("gcenter_banner_ad", "error", commonId, "Banner广告展示失败："+msg);
                if(bannerCallBack!=null){
                    bannerCallBack.onAdFailed(msg);
                }
            }

            @Override
            public void onAdLoadFailure(String msg) {
                reportGCSDKADEvent("gcenter_banner_ad", "load_fail", commonId, "Banner广告加载失败");
                if(bannerCallBack!=null){
                    bannerCallBack.onAdLoadFailure(msg);
                }
            }

            @Override
            public void onAdLoadStart() {
                reportGCSDKADEvent("gcenter_banner_ad", "load_start", commonId, "Banner广告加载开始");
                if(bannerCallBack!=null){
                    bannerCallBack.onAdLoadStart();
                }
            }

            @Override
            public void onAdLoadSuccess(GCAdObject gcAdObject) {
                reportGCSDKADEvent("gcenter_banner_ad", "load_success", commonId, "Banner广告加载成功");
                if(bannerCallBack!=null){
                    bannerCallBack.onAdLoadSuccess();
                }
                // Binding happens only for display requests. This also keeps a null container,
                // allowed only when preloading, from being used here.
                if(!isPreload && gcAdObject!=null){
                    bannerContainer.setVisibility(View.VISIBLE);
                    gcAdObject.bindAdView(null,bannerContainer);
                }
            }
        });
    }

    @Override
    public void loadInterActionAd(final Activity activity, final ViewGroup container, final String commonId, String slotName, Bundle data, final IAdInterActionCallBack adInterActionCallBack) {
        Log.e("GCenterSdk-Ad", "lot主体-插屏广告>>>>>>> " + commonId + "   >>>>> " + slotName);
        // Unlike banners, a container is always required here, so there is no preload path.
        if (container == null) {
            if(adInterActionCallBack!=null){
                adInterActionCallBack.onAdLoadFailure("banner container null exception");
            }
            return;
        }
        // Close and video events are accepted but not forwarded, so the caller never hears that an
        // interstitial closed.
        GCAdManager.getInstance().loadInterActionAd(commonId, slotName, data, null, null, new InterstitialADEventListener() {
            @Override
            public void onInterstitialAdClicked() {
                reportGCSDKADEvent("gcenter_interaction_ad", "click", commonId, "插屏广告内触发点击");
                if(adInterActionCallBack!=null){
                    adInterActionCallBack.onAdClick();
                }
            }

            @Override
            public void onInterstitialAdClose() {

            }

            @Override
            public void onInterstitialAdFailed(String msg) {
                reportGCSDKADEvent("gcenter_interaction_ad", "load_fail", commonId, "插屏广告加载失败");
                if(adInterActionCallBack!=null){
                    adInterActionCallBack.onAdLoadFailure(msg);
                }
            }

            @Override
            public void onInterstitialAdShow() {
                reportGCSDKADEvent("gcenter_interaction_ad", "display", commonId, "插屏广告展示成功");
                if(adInterActionCallBack!=null){
                    adInterActionCallBack.onADExposed();
                }
            }

            @Override
            public void onInterstitialAdStart() {
                reportGCSDKADEvent("gcenter_interaction_ad", "load_start", commonId, "插屏广告加载开始");
                if(adInterActionCallBack!=null){
                    adInterActionCallBack.onAdLoadStart();
                }
            }

            @Override
            public void onInterstitialAdSuccess(GCAdObject gcAdObject) {
                reportGCSDKADEvent("gcenter_interaction_ad", "load_success", commonId, "插屏广告加载成功");
                if(adInterActionCallBack!=null){
                    adInterActionCallBack.onAdLoadSuccess();
                }
                // The ad is shown straight away on load success. The activity is not checked for
                // null or a finished state first.
                if(gcAdObject!=null){
                    container.setVisibility(View.VISIBLE);
                    gcAdObject.showInterActionAd(activity,container);
                }
            }

            @Override
            public void onInterstitialAdVideoEnd() {

            }

            @Override
            public void onInterstitialAdVideoError(String msg) {

            }

            @Override
            public void onInterstitialAdVideoStart() {

            }
        });
    }
    @Override
    public void loadSplashAd(final String slotName, String commonId, Bundle data, final IBase1CallBack<String> adSplashCallBack) {
        Log.e("GCenterSdk-Ad", "lot主体-开屏>>>>>>> " + slotName + "   >>>>> " + commonId);
        // The load_start event and the code 0 callback fire before GCAdManager is called. The
        // caller sees this start even if the load later fails.
        reportGCSDKADEvent("gcenter_splash_ad", "load_start", slotName, "开屏广告加载开始");
        if (adSplashCallBack != null) {
            adSplashCallBack.onCallBack(0, "开始加载开屏");
        }
        // Load results go to adSplashCallBack with code 0 for start, 1 for loaded and 2 for
        // failed. Click and show go to the splashAdCallBack field with codes 0 and 1, so one code
        // means different things depending on which callback receives it.
        GCAdManager.getInstance().loadSplashAd(slotName, commonId, data, new IAdSplashLoadCallBack() {
            @Override
            public void onAdFailed(String msg) {
                reportGCSDKADEvent("gcenter_splash_ad", "load_fail", slotName, "开屏广告加载失败："+msg);
                if (adSplashCallBack != null) {
                    adSplashCallBack.onCallBack(2, "开始加载失败");
                }
            }

            @Override
            public void onAdLoaded(GCAdObject gcAdObject) {
                reportGCSDKADEvent("gcenter_splash_ad", "load_success", slotName, "开屏广告加载成功");
                // A later successful load replaces the earlier object. showSplashAd always shows
                // the newest one.
                splashObj = gcAdObject;
                if (adSplashCallBack != null) {
                    adSplashCallBack.onCallBack(1, "开始加载成功");
                }
            }

            // Reads the field, not adSplashCallBack, so clicks are reported to the callback given
            // to the latest showSplashAd call.
            @Override
            public void onObClicked() {
                if (splashAdCallBack != null) {
                    splashAdCallBack.onCallBack(0, "开屏广告点击");
                }
            }

            @Override
            public void onObShow() {
                if (splashAdCallBack != null) {
                    splashAdCallBack.onCallBack(1, "开屏广告展示");
                }
            }

            @Override
            public void onObTimeOver() {

            }

            @Override
            public void onObSkip() {

            }
        });
    }

    @Override
    public void reportInfo(Uri.Builder builder) {
        // Passes the caller's builder to GCAdManager.reportAdjust with nothing added.
        GCAdManager.getInstance().reportAdjust(builder);
    }

    @Override
    public void showPartTimeJobAd(final Activity activity, final String commonId, String slotName, final Bundle data, PartTimeJobOption partTimeJobOption, final IAdJobCallBack adPartTimeJobCallBack) {
        Log.e("GCenterSdk-Ad", "lot主体-兼职广告>>>>>>> " + commonId + "   >>>>> " + slotName);
        // data and partTimeJobOption must be non-null because the option's index is written into
        // the caller's own bundle under job_index before the request.
        data.putString("job_index",partTimeJobOption.index);
        // The flow mirrors the reward video: caller callbacks are forwarded, then tracked under
        // commonId, and playback is started here on load success.
        GCAdManager.getInstance().showPartTimeJobAd(commonId, slotName,data,new IAdPartTimeJobCallBack() {
            @Override
            public void onAdClose(Bundle bundle) {
                if(adPartTimeJobCallBack!=null){
                    adPartTimeJobCallBack.onAdClose(bundle);
                }
                reportGCSDKADEvent("gcenter_job_ad", "close", commonId, "job广告关闭");
            }

            @Override
            public void onAdError(String msg) {
                if(adPartTimeJobCallBack!=null){
                    adPartTimeJobCallBack.onAdError("失败："+msg);
                }
                reportGCSDKADEvent("gcenter_job_ad", "error", commonId, "job广告出错："+msg);
            }

            @Override
            public void onAdLoadFailure(String msg) {
                if(adPartTimeJobCallBack!=null){
                    adPartTimeJobCallBack.onAdLoadFailure("加载失败："+msg);
                }
                reportGCSDKADEvent("gcenter_job_ad", "load_fail", commonId, "job广告加载失败："+msg);
            }

            @Override
            public void onAdLoadStart() {
                if(adPartTimeJobCallBack!=null){
                    adPartTimeJobCallBack.onAdLoadStart();
                }
                reportGCSDKADEvent("gcenter_job_ad", "load_start", commonId, "job广告加载开始");
            }

            @Override
            public void onAdLoadSuccess(final GCAdObject gcAdObject) {
                if(adPartTimeJobCallBack!=null){
                    adPartTimeJobCallBack.onAdLoadSuccess();
                }
                // The same guard as the reward video applies: the job is shown on the UI thread
                // only if the activity is still usable.
                if(gcAdObject!=null && checkActivityExist(activity)){
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            gcAdObject.showPartTimeJob(activity);
                        }
                    });
                }
                reportGCSDKADEvent("gcenter_job_ad", "load_success", commonId, "job广告加载成功");
            }

            @Override
            public void onAdShow(Bundle bundle) {
                if(adPartTimeJobCallBack!=null){
                    adPartTimeJobCallBack.onAdShow(bundle);
                }
                reportGCSDKADEvent("gcenter_job_ad", "display", commonId, "job广告开始");
            }

            @Override
            public void onAdClick(Bundle bundle) {
                if(adPartTimeJobCallBack!=null){
                    adPartTimeJobCallBack.onAdClick(bundle);
                }
                reportGCSDKADEvent("gcenter_job_ad", "click", commonId, "job广告内触发点击");
            }
        });
    }

    @Override
    public void showRewardVideoAd(Activity activity, String commonId, String slotName, Bundle data, Bundle adSdkConfig, IAdRewardVideoCallBack adVideoCallBack) {
        Log.e("GCenterSdk-Ad", "lot主体-激励视频>>>>>>> " + commonId + "   >>>>> " + slotName);
        // The request counter is kept in the private preferences file "ad" under key "n", so it
        // persists across launches. activity and adSdkConfig must be non-null.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("ad", Context.MODE_PRIVATE);
        int n = sharedPreferences.getInt("n", 0);
        // Bundle.getInt returns 0 when the key is absent, so a config without "n" skips the
        // counting phase completely. For example, with sdkN = 3 the first three calls only raise
        // the stored count from 0 to 3, and the fourth call is the first one to reach the random
        // draw.
        int sdkN = adSdkConfig.getInt("n");
        // the first sdkN requests are only counted; afterwards m percent of requests show a video.
        // A request that shows no video tells the callback through onAdError.
        if (n < sdkN) {
            n++;
            sharedPreferences.edit().putInt("n", n).apply();
            if(adVideoCallBack!=null){
                adVideoCallBack.onAdError("本次不展示视频");
            }
        } else {
            int m = adSdkConfig.getInt("m");
            Random random = new Random();
            // nextInt(100) gives 0 to 99, and the draw passes when it is at most m. With m = 30,
            // draws 0 through 30 load the video. With m missing (read as 0), only a draw of 0
            // passes. With m at 99 or more, every draw passes. commonId is passed as the slot id
            // for tracking and slotName as the value.
            if (random.nextInt(100) <= m) {
                loadLotRewardVideoAd(commonId, slotName, data, activity, adVideoCallBack);
            } else if(adVideoCallBack!=null){
                adVideoCallBack.onAdError("本次不展示视频");
            }
        }
    }

    @Override
    public void showSplashAd(Activity activity, final ViewGroup adContainer, IBase1CallBack<String> adSplashCallBack) {
        // Failures here use code 2, the same code loadSplashAd uses for a failed load.
        if (adContainer == null) {
            if (adSplashCallBack != null) {
                adSplashCallBack.onCallBack(2, "splash container null exception");
            }
            return;
        }
        if (activity == null) {
            if (adSplashCallBack != null) {
                adSplashCallBack.onCallBack(2, "activity null exception");
            }
            return;
        }
        // The callback is stored before the show, so click and show events from the load listener
        // can reach it.
        splashAdCallBack = adSplashCallBack;
        // Shows nothing and sends no callback when no splash has loaded yet. The caller then
        // receives no further events from this call.
        if(splashObj!=null){
            splashObj.showSplashView(activity, adContainer);
        }
    }

    @Override
    public String getAdSubject() {
        // Fixed subject name identifying this ad provider to callers.
        return "lot";
    }
}
