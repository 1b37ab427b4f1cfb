/*
 * The text view is built and set as content in the constructor, so setText works before show.
 * Because the dialog is not cancelable, back presses and outside touches do not close it.
 */
package com.quaveza.gcenter.common.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Loading dialog with one line of text.
 */
public class GCBaseLoading extends Dialog {

    private final TextView textView;

    public GCBaseLoading(Context context) {
        super(context);
        textView = new TextView(context);
        // 16 dp converted to pixels.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        setContentView(textView);
        setCancelable(false);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setText(int resId) {
        textView.setText(resId);
    }
}
