package com.quaveza.gcenter.base.utils;

import android.util.Log;

public class GQculogUtil {

    /**
     * Writes a business step to the log.
     */
    public static void wBusiness(String msg) {
        Log.i("GQculog", msg);
    }
}
