/*
 * Thin static wrapper that writes error lines to Android's log.
 */
package com.norvarel.framework.core.log;

import android.util.Log;

public class Logger {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
