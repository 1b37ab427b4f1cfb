/*
 * Wraps the Adjust SDK behind IAdJustHelper: initialization, event tracking, pause and resume,
 * session callback parameters and device ID lookup. initAdJust starts the SDK and then requests
 * the Google ad ID. That ID arrives asynchronously and is stored in a static field, so
 * getGoogleAdid reads whatever has arrived so far.
 */
package com.quaveza.gcenter.adjust;

import android.content.Context;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnDeviceIdsRead;
import com.quaveza.gcenter.base.adjust.IAdJustHelper;

public class AdJustHelper implements IAdJustHelper {

    /**
     * Static, so every instance shares it. It stays empty until the Adjust callback delivers the
     * ID.
     */
    private static String googleAdId = "";

    /*
     *初始化adjust sdk
     */
    @Override
    public void initAdJust(Context context, String adJustAppkey, String adjustEnv) {
        AdjustConfig config = new AdjustConfig(context, adJustAppkey, adjustEnv);
        // SUPRESS silences all Adjust SDK logging.
        config.setLogLevel(LogLevel.SUPRESS);
        // Lets the SDK keep sending tracking data while the app is in the background.
        config.setSendInBackground(true);
        Adjust.onCreate(config);
        // Requested only after Adjust.onCreate, so the SDK is configured before the ID lookup.
        setGoogleAdid(context);
    }

    /*发送Adjust打点事件
     *@eventToken 事件唯一token
     */
    @Override
    public void sendEvent(String eventToken) {
        // Null or empty tokens are dropped, so no event is built from them.
        if (!TextUtils.isEmpty(eventToken)) {
            AdjustEvent event = new AdjustEvent(eventToken);
            Adjust.trackEvent(event);
        }
    }

    /**
     * adjustSdk执行最小集合onpause
     */
    @Override
    public void adjustOnPause() {
        Adjust.onPause();
    }

    /**
     * adjustSdk执行最小集合onresume
     */
    @Override
    public void adjustOnResume() {
        Adjust.onResume();
    }

    /**
     * @return adjustId
     */
    @Override
    public String getAdjustId() {
        return Adjust.getAdid();
    }

    /**
     * @return google ad id
     */
    @Override
    public String getGoogleAdid() {
        return googleAdId;
    }

    /*设置google ad id
     *@context 上下文
     */
    @Override
    public void setGoogleAdid(Context context) {
        Adjust.getGoogleAdId(context, new OnDeviceIdsRead() {
            @Override
            public void onGoogleAdIdRead(String googleAdId) {
                // Runs whenever the SDK reads the ID and overwrites the shared static field.
                AdJustHelper.googleAdId = googleAdId;
            }
        });

    }

    /*
     * 增加sessionCallbackParam
     * *@key 需要增加的字段的key值
     * *@value 需要增加得相关的字段的value值
     */
    @Override
    public void addSessionCallbackParam(String key, String value) {
        Adjust.addSessionCallbackParameter(key, value);
    }
}
