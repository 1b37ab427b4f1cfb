/*
 * Built only through its Builder, which collects the texts and a dismiss listener. The constructor
 * attaches the listener at once, and onCreate lays out a vertical column of two text views: the
 * first reads title then id in brackets, the second the message. With title Example and id 1001
 * the first line reads "Example (1001)"; a field never set prints as null in the text.
 */
package com.quaveza.gcenter.base.debug;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog that shows an error id, title and message in debug mode.
 */
public class GCDebugDialog extends Dialog {

    private final Builder builder;

    private GCDebugDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setOnDismissListener(builder.onDismissListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels; density 2 gives 32.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        root.addView(text(builder.errTitle + " (" + builder.errId + ")"));
        root.addView(text(builder.errMsg));
        setContentView(root);
    }

    private TextView text(String value) {
        TextView view = new TextView(getContext());
        view.setText(value);
        return view;
    }

    public static class Builder {

        private final Context context;

        private String errId;

        private String errTitle;

        private String errMsg;

        private DialogInterface.OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setErrId(String errId) {
            this.errId = errId;
            return this;
        }

        public Builder setErrTitle(String errTitle) {
            this.errTitle = errTitle;
            return this;
        }

        public Builder setErrMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        /**
         * The dialog keeps a reference to this Builder and reads its fields only in onCreate, so
         * setter calls made after build but before the first show still change the text.
         */
        public GCDebugDialog build() {
            return new GCDebugDialog(this);
        }
    }
}
