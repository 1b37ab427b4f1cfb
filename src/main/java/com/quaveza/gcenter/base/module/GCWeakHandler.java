package com.quaveza.gcenter.base.module;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler that holds its callback weakly, so a pending message does not keep an activity alive.
 */
public class GCWeakHandler extends Handler {

    private final WeakReference<Handler.Callback> callback;

    public GCWeakHandler(Handler.Callback callback) {
        super(Looper.getMainLooper());
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Handler.Callback target = callback.get();
        if (target != null) {
            target.handleMessage(msg);
        }
    }
}
