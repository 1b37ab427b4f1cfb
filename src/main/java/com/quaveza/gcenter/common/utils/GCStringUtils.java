/*
 * Reads the text of a string resource by id and returns it as a plain String.
 */
package com.quaveza.gcenter.common.utils;

import android.content.Context;

public class GCStringUtils {
    public static String id2Str(Context context, int resId) {
        return String.valueOf(context.getResources().getText(resId));
    }
}
