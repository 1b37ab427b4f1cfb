/*
 * Title bar chip with back and close icons whose clicks go to one listener of its own nested
 * OnClickListener type. Both clicks are ignored until that listener is set.
 */
package com.quaveza.gcenter.login.chip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaveza.gcenter.login.R;

/**
 * Title bar of the login screen: back, title and close.
 */
public class ChipLoginTitleBar extends LinearLayout {

    private final TextView tvTitle;
    private final View imgBack;
    /**
     * This is the nested OnClickListener, not View's. Inside this class that name hides
     * View.OnClickListener, which is why the click handlers below spell out View.OnClickListener.
     */
    private OnClickListener onClickListener;

    public ChipLoginTitleBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.gc_login_chip_layout_title_bar, this, true);
        tvTitle = findViewById(R.id.tv_title);
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) onClickListener.onBack();
            }
        });
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) onClickListener.onClose();
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setBackIconVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the back icon's space, so the title does not shift when
        // the icon is hidden.
        imgBack.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * Overloads View's setOnClickListener by parameter type, so it does not make the whole bar
     * clickable.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onBack();

        void onClose();
    }
}
