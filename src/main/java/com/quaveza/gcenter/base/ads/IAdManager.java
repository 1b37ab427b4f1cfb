/*
 * Contract for one ad-network adapter. The adapter is set up with an Application and a Bundle,
 * reports which ad source it is, splits splash ads into a load step and a later show step into a
 * container, and loads banner and interstitial ads into a caller's ViewGroup with results sent to
 * callbacks. The two nested interfaces are separate contracts that an adapter can implement
 * alongside this one. They group reward video, pseudo-fullscreen, small withdrawal and lock-screen
 * features.
 */
package com.quaveza.gcenter.base.ads;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.sdk.ads.bean.SmallAmoutWithDrawBean;
import com.quaveza.gcenter.sdk.ads.options.PartTimeJobOption;
import com.quaveza.gcenter.sdk.interfaces.IAdBannerCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdInterActionCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdJobCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoCallBack;
import com.quaveza.gcenter.sdk.interfaces.IWithDrawStateListener;

/**
 * 广告聚合类
 */
public interface IAdManager {

    /**
     * 初始化某个广告组件
     */
    void init(Application application, Bundle bundle);

    /**
     * 获取广告适配方身份
     */
    String getAdSubject();

    /**
     * 开屏广告加载
     * <p>
     * @param uniqueID 聚合商
     * @param clientKey 聚合商appkey
     * @param callBack 加载状态回调
     */
    void loadSplashAd(String uniqueID, String clientKey, Bundle bundle, IBase1CallBack<String> callBack);

    /**
     * 展示开屏广告
     * <p>
     * @param container    承载开屏广告的布局容器
     * @param callBack     展示状态回调
     */
    void showSplashAd(Activity activity, ViewGroup container, IBase1CallBack<String> callBack);

    /**
     * 加载banner广告
     */
    void loadBannerAd(boolean appIsInner, ViewGroup container, String clientKey, String posId, Bundle bundle, int[] size, IAdBannerCallBack callBack);

    /**
     * 加载插屏广告
     */
    void loadInterActionAd(Activity activity, ViewGroup container, String clientKey, String posId, Bundle bundle, IAdInterActionCallBack callBack);

    /**
     * Reward video and pseudo-fullscreen ads. This variant takes extra reward data and a
     * PartTimeJobOption beyond the shared Bundle.
     */
    interface LotAd {
        /*展示激励视频*/
        void showRewardVideoAd(Activity activity, String uniqueID, String clientKey, Bundle bundle, Bundle rewardExtras, IAdRewardVideoCallBack callBack);

        /* 展示伪全屏广告 */
        void showPartTimeJobAd(Activity activity, String uniqueID, String clientKey, Bundle bundle, PartTimeJobOption option, IAdJobCallBack callBack);

        /**
         * Receives a Uri.Builder to fill, so the implementation appends its data onto a URI that
         * the caller builds.
         */
        void reportInfo(Uri.Builder builder);
    }

    /**
     * Second group: reward video without the extra reward Bundle, a small-amount withdrawal flow
     * reported through IWithDrawStateListener, and lock-screen ad setup from the Application.
     */
    interface CpcAd {
        /* cpc，展示激励视频 */
        void showRewardVideoAd(Activity activity, String uniqueID, String clientKey, Bundle bundle, IAdRewardVideoCallBack callBack);

        /* cpc，展示小额提现 */
        void showSmallAmountWithDraw(Activity activity, SmallAmoutWithDrawBean amoutWithDrawBean, IWithDrawStateListener withDrawStateListener);

        /* cpc，初始化锁屏广告 */
        void initScreenLockAd(Application app,Bundle bundle);
    }


}
