/*
 * Base activity that wraps its base context through AppLanguageUtils with the language code "en",
 * and creates a GCWeakHandler from this activity, which is its Handler.Callback; its own
 * handleMessage returns false for every message.
 */
package com.quaveza.gcenter.base.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.quaveza.gcenter.base.module.GCWeakHandler;
import com.quaveza.gcenter.sdk.utils.AppLanguageUtils;

@SuppressWarnings("all")
public abstract class GCenterBaseActivity extends FragmentActivity implements Handler.Callback {

    /**
     * The activity passes itself as the Handler.Callback, so subclasses receive handler messages
     * by overriding handleMessage.
     */
    protected GCWeakHandler handler = new GCWeakHandler(this);

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppLanguageUtils.attachBaseContext(newBase
            , "en"));
    }
}
