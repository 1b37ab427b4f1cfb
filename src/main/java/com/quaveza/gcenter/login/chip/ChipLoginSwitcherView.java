/*
 * Builds a bar of login-method entries and forwards taps to a SwitchListener. The inflated layout
 * holds two containers. llSwIcon is a row that setType fills with icon-and-label entries. llSwBtn
 * is a single view that setType shows in place of the row for type 2. The account and phone
 * entries, and llSwBtn, call the listener only once one is set, so taps before setSwitchListener
 * do nothing. The WeChat entry skips the listener and calls LoginHelper.doWxLogin with the stored
 * Activity.
 */
package com.quaveza.gcenter.login.chip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvarel.framework.core.utils.ScreenUtil;
import com.quaveza.gcenter.login.R;
import com.quaveza.gcenter.login.helper.LoginHelper;

/**
 * 组合登录页面切换栏View
 */
public class ChipLoginSwitcherView extends LinearLayout {

    /**
     * Row of equal-width entries rebuilt by setType; hidden only for type 2.
     */
    private LinearLayout llSwIcon;
    /**
     * Shown only for type 2; tapping it always asks the listener for account login.
     */
    private LinearLayout llSwBtn;
    /**
     * Null until setSwitchListener is called, so every click handler checks it before use.
     */
    private SwitchListener switchListener;

    /**
     * 账号切换监听
     */
    private View.OnClickListener accountSwitchListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Account-entry tap; ignored while no listener is set.
            if (switchListener != null) {
                switchListener.switcherToAccountLogin();
            }
        }
    };

    /**
     * 手机验证码登录切换
     */
    private View.OnClickListener phoneSwitchListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (switchListener != null) {
                switchListener.switcherToPhoneCodeLogin();
            }
        }
    };

    /**
     * 微信IconClick
     */
    private View.OnClickListener weChatSwitchListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the activity field at tap time; it is assigned in the constructor, before
            // setType can create any entry that uses this listener.
            LoginHelper.doWxLogin(activity);
        }
    };


    public ChipLoginSwitcherView(Activity activity) {
        super(activity);
        // Assigned before any setType call reaches createSwitchView, which builds its TextViews
        // and drawables from this Activity.
        this.activity = activity;
        initView(activity);
    }

    /**
     * Declared after the listeners, but they read it only when tapped, so the declaration order
     * has no effect.
     */
    private Activity activity;

    private void initView(Context context) {
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.gc_login_chip_layout_switcher, this, true);
        llSwIcon = findViewById(R.id.ll_sw_icon);
        llSwBtn = findViewById(R.id.ll_sw_btn);
        // Only llSwBtn gets its click handler here; row entries get theirs in createSwitchView.
        initCallback();
    }

    /**
     * Entries appear in the order they are created. For example, type 3 gives phone, account,
     * WeChat, and type 1 gives account alone. Types 3 to 8 are the six orderings of the same three
     * entries. Any unlisted value, such as 0 or 9, falls to default: account, then WeChat.
     */
    public void setType(int type) {
        switch (type) {
            case 1:
                llSwIcon.setVisibility(VISIBLE);
                // Clears entries from an earlier call; without this, each call would append
                // another set to the row.
                llSwIcon.removeAllViews();
                createSwitchView(String.valueOf(getResources().getText(R.string.gc_login_account)),
                        R.drawable.gc_login_account, accountSwitchListener);
                llSwIcon.postInvalidate();
                llSwBtn.setVisibility(GONE);

                break;
            case 2:
                // Type 2 only hides the row and leaves its existing entries in place.
                llSwIcon.setVisibility(GONE);
                llSwBtn.setVisibility(VISIBLE);
                break;
            case 3:
                llSwIcon.setVisibility(VISIBLE);
                llSwIcon.removeAllViews();
                createSwitchView("手机号登录", R.drawable.gc_login_phone, phoneSwitchListener);
                createSwitchView(String.valueOf(getResources().getText(R.string.gc_login_account)),
                        R.drawable.gc_login_account, accountSwitchListener);
                createSwitchView("微信登录", R.drawable.gc_login_wx, weChatSwitchListener);
                llSwIcon.postInvalidate();
                llSwBtn.setVisibility(GONE);
                break;
            case 4:
                llSwIcon.setVisibility(VISIBLE);
                llSwIcon.removeAllViews();
                createSwitchView("手机号登录", R.drawable.gc_login_phone, phoneSwitchListener);
                createSwitchView("微信登录", R.drawable.gc_login_wx, weChatSwitchListener);
                createSwitchView(String.valueOf(getResources().getText(R.string.gc_login_account)),
                        R.drawable.gc_login_account, accountSwitchListener);
                llSwIcon.postInvalidate();
                llSwBtn.setVisibility(GONE);
                break;
            case 5:
                llSwIcon.setVisibility(VISIBLE);
                llSwIcon.removeAllViews();
                createSwitchView(String.valueOf(getResources().getText(R.string.gc_login_account)),
                        R.drawable.gc_login_account, accountSwitchListener);
                createSwitchView("手机号登录", R.drawable.gc_login_phone, phoneSwitchListener);
                createSwitchView("微信登录", R.drawable.gc_login_wx, weChatSwitchListener);
                llSwIcon.postInvalidate();
                llSwBtn.setVisibility(GONE);
                break;
            case 6:
                llSwIcon.setVisibility(VISIBLE);
                llSwIcon.removeAllViews();
                createSwitchView(String.valueOf(getResources().getText(R.string.gc_login_account)),
                        R.drawable.gc_login_account, accountSwitchListener);
                createSwitchView("微信登录", R.drawable.gc_login_wx, weChatSwitchListener);
                createSwitchView("手机号登录", R.drawable.gc_login_phone, phoneSwitchListener);
                llSwIcon.postInvalidate();
                llSwBtn.setVisibility(GONE);
                break;
            case 7:
                llSwIcon.setVisibility(VISIBLE);
                llSwIcon.removeAllViews();
                createSwitchView("微信登录", R.drawable.gc_login_wx, weChatSwitchListener);
                createSwitchView("手机号登录", R.drawable.gc_login_phone, phoneSwitchListener);
                createSwitchView(String.valueOf(getResources().getText(R.string.gc_login_account)),
                        R.drawable.gc_login_account, accountSwitchListener);
                llSwIcon.postInvalidate();
                llSwBtn.setVisibility(GONE);
                break;
            case 8:
                llSwIcon.setVisibility(VISIBLE);
                llSwIcon.removeAllViews();
                createSwitchView("微信登录", R.drawable.gc_login_wx, weChatSwitchListener);
                createSwitchView(String.valueOf(getResources().getText(R.string.gc_login_account)),
                        R.drawable.gc_login_account, accountSwitchListener);
                createSwitchView("手机号登录", R.drawable.gc_login_phone, phoneSwitchListener);
                llSwIcon.postInvalidate();
                llSwBtn.setVisibility(GONE);
                break;
            default:
                llSwIcon.setVisibility(VISIBLE);
                llSwIcon.removeAllViews();
                createSwitchView(String.valueOf(getResources().getText(R.string.gc_login_account)),
                        R.drawable.gc_login_account, accountSwitchListener);
                createSwitchView("微信登录", R.drawable.gc_login_wx, weChatSwitchListener);
                llSwIcon.postInvalidate();
                llSwBtn.setVisibility(GONE);
        }
    }

    /**
     * Appends one entry to llSwIcon: a TextView with the icon drawn above its label, wired to the
     * given listener.
     */
    private void createSwitchView(String text, int resId, OnClickListener listener) {
        TextView tvSwitcher = new TextView(activity);
        Drawable drawable = activity.getResources().getDrawable(resId);
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws at the drawable's
        // current bounds, so they must be set here or the icon has no size.
        drawable.setBounds(0, 0, ScreenUtil.dp2px(28f), ScreenUtil.dp2px(28f));
        // This padding between icon and label is in raw pixels, not dp.
        tvSwitcher.setCompoundDrawablePadding(2);
        tvSwitcher.setCompoundDrawables(null, drawable, null, null);
        tvSwitcher.setText(text);
        tvSwitcher.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        tvSwitcher.setTextColor(Color.parseColor("#DD313332"));
        tvSwitcher.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 splits the row evenly along a horizontal LinearLayout: three
        // entries get a third each, two get half each.
        LinearLayout.LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        tvSwitcher.setOnClickListener(listener);
        llSwIcon.addView(tvSwitcher, lp);
    }

    private void initCallback() {
        // Tapping llSwBtn has the same effect as the account entry in the row.
        llSwBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchListener != null) {
                    switchListener.switcherToAccountLogin();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null makes account, phone and button taps do nothing.
     */
    public void setSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    /**
     * Only the account and phone actions go through this interface; the WeChat entry calls
     * LoginHelper directly.
     */
    public interface SwitchListener {

        /**
         * 切换至用户名登录页面
         */
        void switcherToAccountLogin();

        /**
         * 切换为手机号验证码登录
         */
        void switcherToPhoneCodeLogin();
    }
}
