/*
 * Full login dialog that hosts a RecyclerView of chips built by LoginRvAdapter from loginWay and
 * qttLoginWay. onCreate attaches the activity and this dialog to GCLoginManager, so loading, child
 * dialogs and login success act on this screen. The adapter calls back onClose to dismiss it.
 */
package com.quaveza.gcenter.login.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.login.GCLoginManager;
import com.quaveza.gcenter.login.R;
import com.quaveza.gcenter.login.interfaces.ILoginRvCallback;

/**
 * The login screen over activity: the list of login chips, first of loginWay; its register and
 * other-way links return to qttLoginWay, the configured way.
 */
public class GCLoginDialog extends Dialog implements ILoginRvCallback {

    private final Activity activity;
    private final int loginWay;
    private final int qttLoginWay;
    private LoginRvAdapter adapter;

    public GCLoginDialog(Activity activity, int loginWay, int qttLoginWay) {
        super(activity, R.style.GCLoginDialog);
        this.activity = activity;
        this.loginWay = loginWay;
        this.qttLoginWay = qttLoginWay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any chip logs in, because handleLoginSuccess dismisses the dialog held
        // here. attach also drops any loading left from an earlier screen.
        GCLoginManager.get().attach(activity, this);
        RecyclerView rvLogin = new RecyclerView(activity);
        rvLogin.setId(R.id.rv_login);
        rvLogin.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new LoginRvAdapter(activity, loginWay, qttLoginWay, this);
        rvLogin.setAdapter(adapter);
        setContentView(rvLogin);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the adapter each time the dialog stops. A later onCreate builds a new adapter.
        adapter.release();
    }

    @Override
    public void onClose() {
        GCViewTools.cancelDialogSafe(this);
    }
}
