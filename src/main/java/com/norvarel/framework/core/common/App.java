package com.norvarel.framework.core.common;

import android.content.Context;

/**
 * Gives the running application's context to code that has none at hand.
 */
public class App {

    private static Context context;

    public static Context get() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("没有应用", e);
            }
        }
        return context;
    }
}
