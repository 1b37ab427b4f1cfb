/*
 * Lazily created singleton whose delivery executor posts each task to a Handler on the main
 * looper, so network results reach UI code on the main thread.
 */
package com.norvarel.framework.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class OkHttpUtils {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile OkHttpUtils instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Executor delivery = new Executor() {
        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Runs callbacks on the main thread.
     */
    public Executor getDelivery() {
        return delivery;
    }
}
