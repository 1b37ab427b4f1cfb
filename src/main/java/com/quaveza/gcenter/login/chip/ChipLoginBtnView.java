/*
 * Inflates the login button layout. setOnBtnClickListener puts the listener on that button,
 * replacing any earlier one, and the host decides what a click does.
 */
package com.quaveza.gcenter.login.chip;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.quaveza.gcenter.login.R;

public class ChipLoginBtnView extends LinearLayout {

    public ChipLoginBtnView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.gc_login_chip_layout_btn, this, true);
    }

    public void setOnBtnClickListener(OnClickListener listener) {
        findViewById(R.id.btn_login).setOnClickListener(listener);
    }
}
