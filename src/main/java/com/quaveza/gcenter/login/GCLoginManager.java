package com.quaveza.gcenter.login;

import android.app.Activity;
import android.app.Dialog;

import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.common.module.dialog.GCBaseLoading;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.login.dialogs.FindPwdByPhoneDialog;

import java.lang.ref.WeakReference;

/**
 * Runs the login screen's shared steps over the activity that hosts it.
 */
public class GCLoginManager {

    private static final GCLoginManager INSTANCE = new GCLoginManager();

    private WeakReference<Activity> activity = new WeakReference<>(null);
    private WeakReference<Dialog> loginDialog = new WeakReference<>(null);
    private GCBaseLoading loading;

    public static GCLoginManager get() {
        return INSTANCE;
    }

    /**
     * The activity that shows the login screen loginDialog; loading and dialogs open over it.
     */
    public void attach(Activity activity, Dialog loginDialog) {
        this.activity = new WeakReference<>(activity);
        this.loginDialog = new WeakReference<>(loginDialog);
        loading = null;
    }

    public void showLoading(String text) {
        Activity host = activity.get();
        if (host == null) return;
        if (loading == null) {
            loading = new GCBaseLoading(host);
        }
        loading.setText(text);
        GCViewTools.showDialog(loading);
    }

    public void hideLoading() {
        GCViewTools.cancelDialogSafe(loading);
    }

    /**
     * Keeps the user of a login by way type and closes the login screen.
     */
    public void handleLoginSuccess(int type, String memberId, String token, boolean guestMode) {
        GCUserInfoManager.get().setUser(memberId, token);
        GCViewTools.cancelDialogSafe(loginDialog.get());
    }

    public void doFindPwd() {
        Activity host = activity.get();
        if (host != null) {
            GCViewTools.showDialog(new FindPwdByPhoneDialog(host));
        }
    }
}
