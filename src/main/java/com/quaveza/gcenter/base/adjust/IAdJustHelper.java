/*
 * Contract for an Adjust attribution helper: initialise it with an app token and environment,
 * forward resume and pause, send event tokens, read ids and add session callback parameters.
 */
package com.quaveza.gcenter.base.adjust;

import android.content.Context;

public interface IAdJustHelper {
    void initAdJust(Context context, String appToken, String environment);

    void adjustOnResume();

    void adjustOnPause();

    void sendEvent(String token);

    String getAdjustId();

    String getGoogleAdid();

    void setGoogleAdid(Context context);

    void addSessionCallbackParam(String key, String value);
}
