/*
 * Two-step password change dialog. The first step checks the old password with the server, which
 * returns a secret. The second step shows the new-password fields and sends the new password
 * together with that secret. isInVerifyStep picks both the layout and what the confirm button
 * does. On success, the saved login history gets the new password and the dialog finishes through
 * the callback or by cancelling itself.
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
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.common.module.dialog.GCBaseLoading;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.login.R;
import com.quaveza.gcenter.login.api.GCLoginApi;
import com.quaveza.gcenter.login.api.bean.CheckBean;
import com.quaveza.gcenter.login.helper.StringHelper;
import com.quaveza.gcenter.login.interfaces.ICallback;
import com.quaveza.gcenter.login.manager.GCLoginHistoryManager;

public class PwdResetDialog extends GCLoginBaseDialog {

    /**
     * Starts false so the first updateUi(true) in createView sees a change and applies the
     * verify-step layout.
     */
    private boolean isInVerifyStep = false;
    /**
     * Secret from a successful old-password check; it stays empty until then and is sent with
     * changePwd.
     */
    private String verifySecStr = "";
    private EditText etOldPwd;
    private EditText etNewPwd;
    private EditText etRNewPwd;
    private Button btConfirm;
    private GCBaseLoading loading;
    /**
     * When present, closing is left to it instead of the dialog dismissing itself.
     */
    private ICallback callback;

    public PwdResetDialog(@NonNull Context context) {
        this(context, null);
    }

    public PwdResetDialog(@NonNull Context context, ICallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void createView(Bundle bundle) {
        loading = new GCBaseLoading(getContext());
        etOldPwd = findViewById(R.id.et_old_pwd);
        etNewPwd = findViewById(R.id.et_new_pwd);
        etRNewPwd = findViewById(R.id.et_new_pwd_re);
        btConfirm = findViewById(R.id.btn_confirm);
        // Must follow the findViewById calls because updateUi changes those views.
        updateUi(true);
        initClick();
    }

    private void updateUi(boolean isInVerifyStep){
        // Nothing is touched when the step is unchanged.
        if (this.isInVerifyStep != isInVerifyStep){
            this.isInVerifyStep = isInVerifyStep;
            if (this.isInVerifyStep){
                tvTitle.setText(R.string.gc_login_pwd_check);
                ivBack.setVisibility(View.GONE);
                etNewPwd.setVisibility(View.GONE);
                etRNewPwd.setVisibility(View.GONE);
                etOldPwd.setVisibility(View.VISIBLE);
                btConfirm.setText(R.string.gc_login_check);
            }else {
                tvTitle.setText(R.string.gc_login_set_new_pwd);
                ivBack.setVisibility(View.VISIBLE);
                etNewPwd.setVisibility(View.VISIBLE);
                etRNewPwd.setVisibility(View.VISIBLE);
                etOldPwd.setVisibility(View.GONE);
                btConfirm.setText(R.string.gc_login_str_reset);
            }
        }
    }

    private void verifyOldPwd(){
        String pwd = etOldPwd.getText().toString();
        // A local format check runs before any network call.
        if (!StringHelper.isPwd(pwd)){
            GCViewTools.toast(getContext(), R.string.gc_login_pwd_error);
        }else {
            loading.setText(R.string.gc_login_checking);
            GCViewTools.showDialog(loading);
            GCLoginApi.checkOlderPwd(getContext(), pwd, new IRequestCallback<BasicResponse<CheckBean>>() {
                @Override
                public void onSuccess(BasicResponse<CheckBean> response) {
                    GCViewTools.cancelDialogSafe(loading);
                    // A null response or null data closes the loading dialog but stays in the
                    // verify step without a message.
                    if (response != null && response.data != null){
                        verifySecStr = response.data.getSecret();
                        updateUi(false);
                    }
                }

                @Override
                public void onFailed(BasicApiException throwable) {
                    GCViewTools.cancelDialogSafe(loading);
                    String error = "密码验证失败";
                    // The server's message, if any, is appended after a colon, e.g. "密码验证失败:"
                    // followed by that message.
                    if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())){
                        error = error +":"+throwable.getMessage();
                    }
                    GCViewTools.toast(getContext(), error);
                }

                @Override
                public void onCancel() {
                    GCViewTools.cancelDialogSafe(loading);
                    GCViewTools.toast(getContext(), R.string.gc_login_server_msg);
                }
            });
        }
    }

    private void setNewPwd(){
        final String pwd1 = etNewPwd.getText().toString();
        String pwd2 = etRNewPwd.getText().toString();
        // Both entries must pass the format check and match each other before any request is made.
        if (!StringHelper.isPwd(pwd1)){
            GCViewTools.toast(getContext(), R.string.gc_login_pwd_error);
            return;
        }
        if (!StringHelper.isPwd(pwd2)){
            GCViewTools.toast(getContext(), R.string.gc_login_pwd_error);
            return;
        }
        if (!pwd1.equals(pwd2)){
            GCViewTools.toast(getContext(), R.string.gc_login_change_pwd_not_same);
            return;
        }
        loading.setText(String.valueOf(getContext().getResources().getText(R.string.gc_login_pwd_writing)));
        GCViewTools.showDialog(loading);
        // The secret from the verify step goes with the new password.
        GCLoginApi.changePwd(getContext(), pwd1, verifySecStr, new IRequestCallback<BasicResponse<Object>>() {
            @Override
            public void onSuccess(BasicResponse<Object> objectBasicResponse) {
                GCViewTools.cancelSafe(loading);
                // A null response closes the loading dialog but shows no message and keeps the
                // dialog open.
                if (objectBasicResponse != null){
                    GCViewTools.toast(getContext(), R.string.gc_login_change_pwd_success);
                    // Keeps the saved history entry for the current member and account in line
                    // with the new password.
                    GCLoginHistoryManager.get().updatePwd(GCUserInfoManager.get().getMemberId(), GCUserInfoManager.get().getAccount(), null, pwd1);
                    handleFinish();
                }
            }

            @Override
            public void onFailed(BasicApiException throwable) {
                GCViewTools.cancelSafe(loading);
                String error = "密码写入失败";
                if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())){
                    error = error + ":"+throwable.getMessage();
                }
                GCViewTools.toast(getContext(), error);
            }

            @Override
            public void onCancel() {
                GCViewTools.cancelSafe(loading);
                GCViewTools.toast(getContext(), R.string.gc_login_server_msg);
            }
        });
    }

    private void initClick(){
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isInVerifyStep){
                    verifyOldPwd();
                }else {
                    setNewPwd();
                }
            }
        });
    }

    @Override
    protected int layoutID() {
        return R.layout.gc_login_dialog_change_dialog;
    }

    @Override
    protected String title() {
        return String.valueOf(getContext().getResources().getText(R.string.gc_login_pwd_check));
    }

    @Override
    protected void onBackClick() {
        // In the new-password step, back returns to the verify step and keeps the secret; in the
        // verify step back does nothing.
        if (!isInVerifyStep){
            updateUi(true);
        }
    }

    @Override
    protected void onCloseClick() {
        handleFinish();
    }

    private void handleFinish(){
        // A given callback owns closing; without one the dialog cancels itself.
        if (callback != null){
            callback.onCallback();
        }else {
            GCViewTools.cancelDialogSafe(this);
        }
    }
}
