/*
 * A password-setting dialog: its confirm button checks the typed password locally, shows a loading
 * overlay and sends it through GCLoginApi.bindPwd. The request's success, failure and cancel paths
 * each dismiss the overlay and show a toast. Success and the close button both end in
 * handleFinish, which hands control to the callback or dismisses the dialog.
 */
package com.quaveza.gcenter.login.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.common.module.dialog.GCBaseLoading;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.login.R;
import com.quaveza.gcenter.login.api.GCLoginApi;
import com.quaveza.gcenter.login.helper.GCLoginEventReporter;
import com.quaveza.gcenter.login.helper.StringHelper;
import com.quaveza.gcenter.login.interfaces.ICallback;

/**
 * 密码设置 dialog
 */
public class PwdSetDialog extends
        GCLoginBaseDialog {

    /**
     * Created in createView; each request outcome cancels it, so none leaves it showing.
     */
    private GCBaseLoading loading;

    private EditText etPwd;
    private Button btConfirm;
    /**
     * Optional; when null, finishing just dismisses this dialog.
     */
    private ICallback callback;

    public PwdSetDialog(@NonNull Context context) {
        this(context, null);
    }

    public PwdSetDialog(@NonNull Context context, ICallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int layoutID() {
        return R.layout.gc_login_dialog_set_password;
    }

    @Override
    protected String title() {
        return String.valueOf(getContext().getResources().getText(R.string.gc_login_bind_encrypted_phone));
    }

    @Override
    protected void createView(Bundle savedInstanceState) {
        loading = new GCBaseLoading(getContext());
        etPwd = findViewById(R.id.view_pwd);
        btConfirm = findViewById(R.id.btn_confirm);
        // Runs after the findViewById calls, so initClick attaches its listener to a non-null
        // btConfirm.
        updateUi();
        initClick();
        GCLoginEventReporter.bindPwdPageShow();
    }

    private void updateUi() {
        ivBack.setVisibility(View.GONE);
        tvTitle.setText(R.string.gc_login_pwd_set);
    }

    private void doSetPwd() {
        String pwd = etPwd.getText().toString();
        // Rejected input only toasts and returns, so no overlay is shown, no request is sent and
        // the dialog stays open.
        if (!StringHelper.isPwd(pwd)) {
            GCViewTools.toast(getContext(), R.string.gc_login_pwd_error);
            return;
        }
        loading.setText(R.string.gc_login_pwd_writing);
        GCViewTools.showDialog(loading);
        GCLoginApi.bindPwd(getContext(), pwd, new IRequestCallback<BasicResponse<Object>>() {

            @Override
            public void onSuccess(BasicResponse<Object> response) {
                GCViewTools.cancelSafe(loading);
                GCViewTools.toast(getContext(), R.string.gc_login_pwd_set_success);
                // Only success finishes the flow; failure and cancel leave the dialog open so the
                // user can try again.
                handleFinish();
            }

            @Override
            public void onFailed(BasicApiException ex) {
                GCViewTools.cancelSafe(loading);
                String msg = "密码设置失败";
                // A null exception or empty message leaves just the base text; a message "timeout"
                // gives "密码设置失败:timeout".
                if (ex != null && !TextUtils.isEmpty(ex.getMessage())) {
                    msg += ":" + ex.getMessage();
                }
                // Failure shows the reason the server gave; cancel shows the server message toast.
                GCViewTools.toast(getContext(), msg);
            }

            @Override
            public void onCancel() {
                GCViewTools.cancelSafe(loading);
                GCViewTools.toast(getContext(), R.string.gc_login_server_msg);
            }
        });
    }

    private void initClick() {
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSetPwd();
                // Reported after doSetPwd on every click, including clicks that fail local
                // validation.
                GCLoginEventReporter.bindPwdClick();
            }
        });

    }

    @Override
    protected void onCloseClick() {
        // Closing takes the same exit as a successful save.
        handleFinish();
    }

    private void handleFinish() {
        // With a callback set, this method does not dismiss the dialog itself.
        if (callback != null) {
            callback.onCallback();
        } else {
            GCViewTools.cancelDialogSafe(this);
        }
    }
}
