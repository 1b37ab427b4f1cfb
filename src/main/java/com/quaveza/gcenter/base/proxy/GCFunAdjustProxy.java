/*
 * Process-wide proxy to an optional Adjust helper. The constructor loads the helper class by name,
 * so it is null when that class is absent. Every other call does nothing, or returns "" for the id
 * getters, unless the helper exists and initAdjust has succeeded. initAdjust must therefore come
 * first, and it always uses the production environment.
 */
package com.quaveza.gcenter.base.proxy;

import android.content.Context;
import android.text.TextUtils;

import com.norvarel.platform.log.LogUtils;
import com.quaveza.gcenter.base.adjust.IAdJustHelper;

/**
 * 包含Adjust功能的上层代理，Adjust的Helper实现通过反射加载。
 */
@SuppressWarnings("unused")
public class GCFunAdjustProxy {

    /**
     * Holder idiom: the instance is created on the first get(), and class initialisation makes
     * that creation happen once.
     */
    private static class Inner {
        private static GCFunAdjustProxy instance = new GCFunAdjustProxy();
    }

    public static final String ENVIRONMENT_PRODUCTION = "production";

    public static final String ENVIRONMENT_SANDBOX = "sandbox";

    public static GCFunAdjustProxy get() {
        return Inner.instance;
    }

    public final static String TAG = GCFunAdjustProxy.class.getSimpleName();

    private IAdJustHelper iAdJustHelper;

    // AdJust
    private boolean isAdjustInit;

    private GCFunAdjustProxy() {
        try {
            // The helper must have a public no-argument constructor. A missing class, or one that
            // cannot be instantiated or accessed, leaves iAdJustHelper null.
            Class<?> iAdJustHelperClazz = Class.forName("com.quaveza.gcenter.adjust.AdJustHelper");
            iAdJustHelper = (IAdJustHelper) iAdJustHelperClazz.newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            LogUtils.i(TAG, "未集成adjust SDK");
        }
    }

    private boolean isAdJustSupport() {
        return iAdJustHelper != null;
    }

    public void adjustPause() {
        if (isAdJustSupport() && isAdjustInit) {
            iAdJustHelper.adjustOnPause();
        }
    }

    public void adjustResume() {
        if (isAdJustSupport() && isAdjustInit) {
            iAdJustHelper.adjustOnResume();
        }
    }

    /**
     * Callers get an empty string, never null, when Adjust is unavailable or not yet initialised.
     */
    public String getAdjustId() {
        if (isAdJustSupport() && isAdjustInit) {
            return iAdJustHelper.getAdjustId();
        }
        return "";
    }

    public String getGoogleAdid() {
        if (isAdJustSupport() && isAdjustInit) {
            return iAdJustHelper.getGoogleAdid();
        }
        return "";
    }

    public void initAdjust(Context context, String adjustAppToken) {

        // A missing helper or an empty token returns before isAdjustInit is touched. Example: a
        // null token leaves every later proxy call a no-op.
        if (!isAdJustSupport() || TextUtils.isEmpty(adjustAppToken)) {
            LogUtils.i(TAG, "adjust Sdk 未集成或apptoken未配置");
            return;
        }
        LogUtils.i(TAG, "initAdjust");
        String environment = ENVIRONMENT_PRODUCTION;
        if (!TextUtils.isEmpty(adjustAppToken)) {
            iAdJustHelper.initAdJust(context, adjustAppToken, environment);
            isAdjustInit = true;
            LogUtils.i(TAG, "adjust Sdk 初始化成功");
        } else {
            LogUtils.i(TAG, "adjust Sdk 参数未配置");
            isAdjustInit = false;
        }
    }

    /**
     * Events sent before a successful initAdjust are dropped, not queued.
     */
    public void sendAdjustEvent(String token) {
        if (isAdJustSupport() && isAdjustInit) {
            iAdJustHelper.sendEvent(token);
        }
    }

}
