package com.quaveza.gcenter.login.chip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quaveza.gcenter.login.R;
import com.quaveza.gcenter.login.interfaces.IOneKeyLoginCallback;

/**
 * One-key carrier sign-in. The carrier's service is not here: this stand-in reports failure on
 * login, so the screen moves on to another way.
 */
public class ChipAKeyLoginView extends LinearLayout {

    private IOneKeyLoginCallback callback;

    public ChipAKeyLoginView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.gc_login_chip_layout_fast_login, this, true);
        findViewById(R.id.tv_login).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.onOneKeyLoginFail();
            }
        });
    }

    public void setCallback(IOneKeyLoginCallback callback) {
        this.callback = callback;
    }
}
