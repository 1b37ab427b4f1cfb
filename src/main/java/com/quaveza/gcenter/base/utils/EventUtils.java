package com.quaveza.gcenter.base.utils;

import android.util.Log;

import java.util.HashMap;

public class EventUtils {

    private static final String TAG = "EventUtils";

    /**
     * Reports the event at once; here the report is written to the log.
     */
    public static void trackEventImmediate(String page, String category, String action,
                                           HashMap<String, String> params) {
        Log.i(TAG, page + "|" + category + "|" + action + "|" + params);
    }
}
