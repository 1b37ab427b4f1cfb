/*
 * Static wrapper writing info-level lines to the Android log.
 */
package com.norvarel.platform.log;

import android.util.Log;

public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
