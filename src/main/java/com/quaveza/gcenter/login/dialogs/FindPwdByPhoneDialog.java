/*
 * Runs a two-step password reset: the user first proves ownership of a phone with an SMS code,
 * then enters a new password. isInVerifyStep decides which step's widgets are shown and what
 * onActionDone does. verifyPhoneSms calls GCLoginApi.checkPhone and, on success, stores the
 * returned secret and switches to the password step. setNewPwd sends the new password together
 * with that secret through GCLoginApi.findPwd, so it relies on an earlier successful check. Back
 * returns from the password step to the verify step. Success or close ends in handleFinish, which
 * runs the callback or cancels the dialog.
 */
package com.quaveza.gcenter.login.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.common.module.dialog.GCBaseLoading;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.login.R;
import com.quaveza.gcenter.login.api.GCLoginApi;
import com.quaveza.gcenter.login.api.bean.CheckBean;
import com.quaveza.gcenter.login.chip.ChipPhoneLoginView;
import com.quaveza.gcenter.login.helper.StringHelper;
import com.quaveza.gcenter.login.interfaces.ICallback;
import com.quaveza.gcenter.login.interfaces.IKeyBoardListener;

public class FindPwdByPhoneDialog extends GCLoginBaseDialog implements IKeyBoardListener {

    private ChipPhoneLoginView phoneLoginView;
    private EditText etNewPwd;
    private Button btConfirm;
    private GCBaseLoading loading;
    /**
     * Starts false on purpose: createView calls updateUi(true), and updateUi applies only a change
     * of step, so starting at true would skip setting up the verify step.
     */
    private boolean isInVerifyStep = false;
    /**
     * Secret from a successful checkPhone; it is empty until then and is kept, not cleared, when
     * going back to the verify step.
     */
    private String verifySecStr = "";
    private ICallback callback;

    public FindPwdByPhoneDialog(@NonNull Context context, ICallback callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Constructor with no callback, so finishing cancels the dialog itself.
     */
    public FindPwdByPhoneDialog(@NonNull Context context) {
        this(context, null);
    }

    @Override
    protected int layoutID() {
        return R.layout.gc_login_dialog_find_pwd_by_phone;
    }

    @Override
    protected String title() {
        return String.valueOf(mContext.getResources().getText(R.string.gc_login_check_bind_phone));
    }

    @Override
    protected void createView(Bundle savedInstanceState) {
        loading = new GCBaseLoading(getContext());
        phoneLoginView = new ChipPhoneLoginView(getContext(), ChipPhoneLoginView.CHIP_PHONE_OF_FIND);
        phoneLoginView.setKeyBoardListener(this);
        phoneLoginView.setSmsWay(6);

        FrameLayout flContainer = findViewById(R.id.fl_container);
        etNewPwd = findViewById(R.id.et_new_pwd);
        btConfirm = findViewById(R.id.btn_confirm);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        flContainer.addView(phoneLoginView, params);

        // The change from false to true passes the guard, so the verify-step texts and visibility
        // are applied here.
        updateUi(true);
        initClick();
    }

    private void updateUi(boolean isInVerifyStep) {
        // Skips a call for the step already shown; for example, updateUi(true) while verifying
        // does nothing.
        if (this.isInVerifyStep == isInVerifyStep) {
            return;
        }
        this.isInVerifyStep = isInVerifyStep;
        if (this.isInVerifyStep) {
            tvTitle.setText(R.string.gc_login_check_bind_phone);
            // No back arrow on the first step, since onBackClick only acts from the password step.
            ivBack.setVisibility(View.GONE);
            etNewPwd.setVisibility(View.GONE);
            phoneLoginView.setVisibility(View.VISIBLE);
            btConfirm.setText(R.string.gc_login_str_ver);
        } else {
            tvTitle.setText(R.string.gc_login_set_new_pwd);
            ivBack.setVisibility(View.VISIBLE);
            etNewPwd.setVisibility(View.VISIBLE);
            phoneLoginView.setVisibility(View.GONE);
            btConfirm.setText(R.string.gc_login_str_reset);
        }
    }

    /**
     * Validates the phone first, then the code; a failure shows a toast and stops before the
     * loading dialog appears.
     */
    private void verifyPhoneSms() {
        String phoneStr = phoneLoginView.getPhone();
        String vCode = phoneLoginView.getVCode();
        if (!StringHelper.isPhoneNumber(phoneStr)) {
            GCViewTools.toast(getContext(), R.string.gc_login_phone_error);
            return;
        }
        if (TextUtils.isEmpty(vCode)) {
            GCViewTools.toast(getContext(), R.string.gc_login_vcode_error);
            return;
        }
        loading.setText(R.string.gc_login_checking);
        GCViewTools.showDialog(loading);
        GCLoginApi.checkPhone(getContext(), phoneStr, vCode, new IRequestCallback<BasicResponse<CheckBean>>() {

            @Override
            public void onSuccess(BasicResponse<CheckBean> response) {
                GCViewTools.cancelDialogSafe(loading);
                // Both the response and its data are required; otherwise the generic server
                // message is shown and the dialog stays on the verify step.
                if (response != null && response.data != null) {
                    verifySecStr = response.data.getSecret();
                    // The secret is stored before the step switch, so setNewPwd can use it as soon
                    // as the password field appears.
                    updateUi(false);
                } else {
                    GCViewTools.toast(getContext(), R.string.gc_login_server_msg);
                }
            }

            @Override
            public void onFailed(BasicApiException throwable) {
                GCViewTools.cancelDialogSafe(loading);
                String msg = "手机号验证失败";
                if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                    msg += ":" + throwable.getMessage();
                }
                GCViewTools.toast(getContext(), msg);
            }

            @Override
            public void onCancel() {
                GCViewTools.cancelDialogSafe(loading);
                GCViewTools.toast(getContext(), R.string.gc_login_server_msg);
            }
        });
    }

    private void setNewPwd() {
        String pwd = etNewPwd.getText().toString();
        // The password rules come from StringHelper.isPwd; a rejected password sends nothing.
        if (!StringHelper.isPwd(pwd)) {
            GCViewTools.toast(getContext(), R.string.gc_login_pwd_error);
            return;
        }
        loading.setText(R.string.gc_login_pwd_writing);
        GCViewTools.showDialog(loading);
        // Sends the field text as typed, without trimming, together with the secret from the
        // verify step.
        GCLoginApi.findPwd(getContext(), pwd, verifySecStr, new IRequestCallback<BasicResponse<Object>>() {

            @Override
            public void onSuccess(BasicResponse<Object> objectBasicResponse) {
                GCViewTools.cancelSafe(loading);
                GCViewTools.toast(getContext(), R.string.gc_login_pwd_set_success);
                // Only success finishes the dialog; failure and cancel keep the password step open
                // for a retry.
                handleFinish();
            }

            @Override
            public void onFailed(BasicApiException throwable) {
                GCViewTools.cancelSafe(loading);
                String msg = "密码设置失败";
                if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                    msg += ":" + throwable.getMessage();
                }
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
                onActionDone();
            }
        });
    }

    @Override
    protected void onCloseClick() {
        handleFinish();
    }

    @Override
    protected void onBackClick() {
        // Back does nothing on the verify step. From the password step it returns there and leaves
        // the field text and the stored secret as they are.
        if (!isInVerifyStep) {
            updateUi(true);
        }
    }

    private void handleFinish() {
        if (callback != null) {
            callback.onCallback();
        } else {
            GCViewTools.cancelDialogSafe(this);
        }
    }

    @Override
    public void onActionDone() {
        // The button and the keyboard action share this dispatch, which picks a method by the
        // current step.
        if (isInVerifyStep) {
            verifyPhoneSms();
        } else {
            setNewPwd();
        }
    }
}
