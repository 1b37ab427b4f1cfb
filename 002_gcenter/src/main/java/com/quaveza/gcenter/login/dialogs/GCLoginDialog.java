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
 * The login screen: the list of login chips of loginWay over activity.
 */
public class GCLoginDialog extends Dialog implements ILoginRvCallback {

    private final Activity activity;
    private final int loginWay;
    private LoginRvAdapter adapter;

    public GCLoginDialog(Activity activity, int loginWay) {
        super(activity, R.style.GCLoginDialog);
        this.activity = activity;
        this.loginWay = loginWay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GCLoginManager.get().attach(activity);
        RecyclerView rvLogin = new RecyclerView(activity);
        rvLogin.setId(R.id.rv_login);
        rvLogin.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new LoginRvAdapter(activity, loginWay, loginWay, this);
        rvLogin.setAdapter(adapter);
        setContentView(rvLogin);
    }

    @Override
    protected void onStop() {
        super.onStop();
        adapter.release();
    }

    @Override
    public void onClose() {
        GCViewTools.cancelDialogSafe(this);
    }
}
