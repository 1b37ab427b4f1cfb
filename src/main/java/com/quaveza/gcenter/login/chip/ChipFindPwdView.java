/*
 * Row of two text links that forward their clicks to the IChipFindPwdListener given at
 * construction: one to find the password, one to register. The view does nothing else on a click.
 */
package com.quaveza.gcenter.login.chip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quaveza.gcenter.login.R;

/**
 * Links to find the password or to register.
 */
public class ChipFindPwdView extends LinearLayout {

    /**
     * listener must not be null, because each click calls it without a check.
     */
    public ChipFindPwdView(Context context, final IChipFindPwdListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.gc_login_chip_layout_find_pwd_txt, this, true);
        findViewById(R.id.tv_find_pwd).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFindPwdClick();
            }
        });
        findViewById(R.id.tv_register).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRegisterClick();
            }
        });
    }

    public interface IChipFindPwdListener {
        void onFindPwdClick();

        void onRegisterClick();
    }
}
