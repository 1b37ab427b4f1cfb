/*
 * Base for login dialogs that share a title bar. onCreate sets the subclass layout, looks up the
 * back, close and title views, and sets the title. It then wires back and close to overridable
 * hooks and finally calls createView. Both hooks do nothing by default, so close does not dismiss
 * the dialog unless a subclass overrides onCloseClick.
 */
package com.quaveza.gcenter.login.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaveza.gcenter.login.R;

/**
 * Login dialog with a title, back and close; the subclass gives the layout, which holds
 * img_back, tv_title and img_close, and fills it in createView.
 */
public abstract class GCLoginBaseDialog extends Dialog {

    protected Context mContext;
    protected ImageView ivBack;
    protected ImageView ivClose;
    protected TextView tvTitle;

    public GCLoginBaseDialog(@NonNull Context context) {
        super(context, R.style.GCLoginDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups. A layout lacking any of the three ids leaves
        // a null view, and the next call on it throws.
        setContentView(layoutID());
        ivBack = findViewById(R.id.img_back);
        ivClose = findViewById(R.id.img_close);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title());
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick();
            }
        });
        // Runs last, so subclasses can already use ivBack, ivClose and tvTitle inside createView.
        createView(savedInstanceState);
    }

    protected abstract int layoutID();

    protected abstract String title();

    protected abstract void createView(Bundle savedInstanceState);

    protected void onBackClick() {
    }

    protected void onCloseClick() {
    }
}
