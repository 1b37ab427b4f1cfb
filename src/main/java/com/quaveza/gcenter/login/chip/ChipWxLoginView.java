/*
 * WeChat login entry chip whose click calls LoginHelper.doWxLogin on the hosting activity.
 * setCounterState enables or disables that entry, and release removes its click listener.
 */
package com.quaveza.gcenter.login.chip;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quaveza.gcenter.login.R;
import com.quaveza.gcenter.login.helper.LoginHelper;

/**
 * WeChat sign-in entry; type -3 is the large one. It is open while the privacy box allows it.
 */
public class ChipWxLoginView extends LinearLayout {

    private View wxLogin;

    public ChipWxLoginView(final Context context, int type) {
        super(context);
        LayoutInflater.from(context).inflate(type == -3 ? R.layout.gc_login_chip_layout_wx_large
                : R.layout.gc_login_chip_layout_wx, this, true);
        wxLogin = findViewById(R.id.ll_wx_login);
        wxLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context given to the constructor must be an Activity, or this cast throws
                // ClassCastException on click.
                LoginHelper.doWxLogin((Activity) context);
            }
        });
    }

    public void setCounterState(boolean enabled) {
        wxLogin.setEnabled(enabled);
    }

    /**
     * After release the entry no longer reacts to clicks, even if it is enabled again.
     */
    public void release() {
        wxLogin.setOnClickListener(null);
    }
}
