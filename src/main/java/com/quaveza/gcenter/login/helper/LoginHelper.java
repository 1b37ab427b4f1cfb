package com.quaveza.gcenter.login.helper;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;

import com.norvarel.framework.core.utils.PreferenceUtil;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.login.R;

public class LoginHelper {

    private static final String LATEST_PHONE = "gc_login_latest_phone_";

    /**
     * Stand-in for the carrier's one-key sign-in, which is not here: no number is known.
     */
    public static SpannableStringBuilder getSecurityPhone(Activity activity) {
        return null;
    }

    /**
     * Stand-in for WeChat sign-in, which is not here: it always fails as not installed.
     */
    public static void doWxLogin(Activity activity) {
        GCViewTools.toast(activity, R.string.gc_login_wx_fail_not_install);
    }

    public static String getLatestPhone(Context context, String type) {
        return PreferenceUtil.getString(context, LATEST_PHONE + type, "");
    }

    public static void saveLatestPhone(Context context, String type, String phone) {
        PreferenceUtil.putString(context, LATEST_PHONE + type, phone);
    }
}
