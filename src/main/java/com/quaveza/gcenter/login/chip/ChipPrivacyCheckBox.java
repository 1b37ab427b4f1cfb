/*
 * Wraps the check box for agreeing to the user protocol. The host reads the tick with
 * getCheckState or follows changes with setOnCheckedChangeListener, which replaces any earlier
 * listener on the box.
 */
package com.quaveza.gcenter.login.chip;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.quaveza.gcenter.login.R;

/**
 * Box to tick for agreeing to the user protocol.
 */
public class ChipPrivacyCheckBox extends LinearLayout {

    private final CheckBox checkBox;

    public ChipPrivacyCheckBox(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.gc_login_chip_layout_checkbox, this, true);
        checkBox = findViewById(R.id.cbox_agree);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }

    /**
     * Read at call time, so a check made just before login sees the latest tick.
     */
    public boolean getCheckState() {
        return checkBox.isChecked();
    }
}
