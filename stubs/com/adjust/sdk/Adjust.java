// Stand-in for the Adjust attribution SDK, which no registry serves. It keeps the
// configuration, tracked events and session parameters in memory and sends nothing.
package com.adjust.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Adjust {

    private static AdjustConfig config;

    private static String adid;

    private static String googleAdId;

    private static final List<String> trackedEvents = new ArrayList<>();

    private static final Map<String, String> sessionParameters = new LinkedHashMap<>();

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        if (adid == null) {
            adid = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        if (config == null) return;
        trackedEvents.add(event.getEventToken());
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    /**
     * Null until onCreate has run, as the real SDK has no id before it starts.
     */
    public static synchronized String getAdid() {
        return config == null ? null : adid;
    }

    /**
     * Answers later on the main thread with a device ad id kept for this process.
     */
    public static void getGoogleAdId(Context context, final OnDeviceIdsRead onDeviceIdsRead) {
        synchronized (Adjust.class) {
            if (googleAdId == null) {
                googleAdId = UUID.randomUUID().toString();
            }
        }
        final String id = googleAdId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onDeviceIdsRead.onGoogleAdIdRead(id);
            }
        });
    }

    public static synchronized void addSessionCallbackParameter(String key, String value) {
        sessionParameters.put(key, value);
    }

    public static synchronized List<String> getTrackedEvents() {
        return new ArrayList<>(trackedEvents);
    }
}
