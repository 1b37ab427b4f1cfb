/*
 * Static chip that only inflates the protocol and privacy text layout and has no behavior or state
 * of its own.
 */
package com.quaveza.gcenter.login.chip;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.quaveza.gcenter.login.R;

/**
 * The user protocol and privacy policy text.
 */
public class ChipPrivacyView extends LinearLayout {

    public ChipPrivacyView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.gc_login_chip_layout_privacy_text, this, true);
    }
}
