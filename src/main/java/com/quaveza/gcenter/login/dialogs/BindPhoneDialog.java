/*
 * Shows one phone-plus-SMS-code form that either binds or unbinds a phone, chosen once by the
 * isUnBind flag given to the constructor. createView builds a ChipPhoneLoginView in the matching
 * mode, places it in the layout container, sets the texts through updateUi and wires the confirm
 * button. Both the button and the keyboard listener given to the phone view lead to onActionDone.
 * That method hands off to doBindPhone or unBindPhone, which validate the input, show the shared
 * loading dialog and call GCLoginApi. A successful call ends in handleFinish, which runs the
 * callback if one was given and otherwise cancels the dialog.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.common.module.dialog.GCBaseLoading;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.login.R;
import com.quaveza.gcenter.login.api.GCLoginApi;
import com.quaveza.gcenter.login.chip.ChipPhoneLoginView;
import com.quaveza.gcenter.login.helper.GCLoginEventReporter;
import com.quaveza.gcenter.login.helper.StringHelper;
import com.quaveza.gcenter.login.interfaces.ICallback;
import com.quaveza.gcenter.login.interfaces.IKeyBoardListener;

public class BindPhoneDialog extends GCLoginBaseDialog implements IKeyBoardListener {

    private TextView tvToast;
    private Button btConfirm;
    private ChipPhoneLoginView phoneLoginView;
    private View vSpace;
    /**
     * Loading dialog shared by both requests; it is created in createView, so doBindPhone and
     * unBindPhone must not run before the dialog is created.
     */
    private GCBaseLoading loading;
    /**
     * Optional; when set, finishing runs it instead of cancelling this dialog (see handleFinish).
     */
    private ICallback callback;
    /**
     * Fixed at construction; it selects the view mode, the texts, the request sent and the events
     * reported.
     */
    private boolean isUnBind;

    /**
     * Constructor with no callback, so finishing cancels the dialog itself.
     */
    public BindPhoneDialog(@NonNull Context context, boolean isUnBind) {
        this(context, isUnBind, null);
    }

    public BindPhoneDialog(@NonNull Context context, boolean isUnBind, ICallback callback) {
        super(context);
        this.callback = callback;
        this.isUnBind = isUnBind;
    }

    @Override
    protected int layoutID() {
        return R.layout.gc_login_dialog_bind_phone;
    }

    @Override
    protected String title() {
        // Reads the bind string even in unbind mode; updateUi then sets tvTitle explicitly for
        // both modes.
        return String.valueOf(getContext().getResources().getText(R.string.gc_login_bind_encrypted_phone));
    }


    @Override
    protected void createView(Bundle savedInstanceState) {
        loading = new GCBaseLoading(getContext());
        // The chip view mode must match isUnBind, because the same flag later decides which API
        // receives the entered values.
        phoneLoginView = new ChipPhoneLoginView(getContext(), isUnBind ? ChipPhoneLoginView.CHIP_PHONE_OF_UNBIND : ChipPhoneLoginView.CHIP_PHONE_OF_BIND);
        phoneLoginView.setKeyBoardListener(this);
        phoneLoginView.setSmsWay(6);

        FrameLayout flContainer = findViewById(R.id.fl_container);
        btConfirm = findViewById(R.id.btn_confirm);
        tvToast = findViewById(R.id.tv_bind_toast);
        vSpace = findViewById(R.id.v_space);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        // Places the phone form at full width, centred vertically inside the container.
        flContainer.addView(phoneLoginView, params);

        // Texts are applied before the click wiring, and the page-show event is reported once for
        // each createView.
        updateUi();
        initClick();
        if (isUnBind) {
            GCLoginEventReporter.unbindPhonePageShow();
        } else {
            GCLoginEventReporter.bindPhonePageShow();
        }
    }

    private void updateUi() {
        // The back arrow is hidden in both modes because this dialog has a single step.
        ivBack.setVisibility(View.GONE);
        phoneLoginView.setVisibility(View.VISIBLE);
        btConfirm.setText(R.string.gc_login_str_bind);
        if (isUnBind) {
            tvTitle.setText(R.string.gc_login_unlock_phone_bind);
            // Unbind mode swaps the hint text for the spacer view; bind mode does the reverse.
            tvToast.setText("");
            tvToast.setVisibility(View.GONE);
            vSpace.setVisibility(View.VISIBLE);
            btConfirm.setText(R.string.gc_login_str_un_bind);
        } else {
            tvTitle.setText(R.string.gc_login_bind_encrypted_phone);
            tvToast.setText(R.string.gc_login_str_toast_bind_phone);
            tvToast.setVisibility(View.VISIBLE);
            vSpace.setVisibility(View.GONE);
            btConfirm.setText(R.string.gc_login_str_bind);
        }
    }

    private void doBindPhone() {
        // Validation checks the phone format first, then requires a non-empty code. The first
        // failure shows a toast and returns, so the loading dialog is never shown for bad input.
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
        // The loading label is set on every call before the dialog is shown.
        loading.setText(String.valueOf(mContext.getResources().getText(R.string.gc_login_binding)));
        GCViewTools.showDialog(loading);
        // bindPhone takes the code before the phone, while unbindPhone takes the phone first. Keep
        // the argument order per call.
        GCLoginApi.bindPhone(getContext(), vCode, phoneStr, new IRequestCallback<BasicResponse<Object>>() {

            @Override
            public void onSuccess(BasicResponse<Object> objectBasicResponse) {
                GCViewTools.cancelSafe(loading);
                GCViewTools.toast(getContext(), R.string.gc_login_bind_encrypted_phone_success);
                // Only success finishes the dialog; failure and cancel leave the form open for
                // another try.
                handleFinish();
            }

            @Override
            public void onFailed(BasicApiException throwable) {
                GCViewTools.cancelDialogSafe(loading);
                // The toast is the fixed prefix alone, or the prefix plus a colon plus the
                // exception message when that message is non-empty, e.g. prefix + ":" + "timeout".
                String msg = "绑定失败";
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

    private void unBindPhone() {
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
        loading.setText(String.valueOf(mContext.getResources().getText(R.string.gc_login_phone_unlocking)));
        GCViewTools.showDialog(loading);
        // Mirrors doBindPhone but uses the unbind label and request.
        GCLoginApi.unbindPhone(getContext(), phoneStr, vCode, new IRequestCallback<BasicResponse<Object>>() {

            @Override
            public void onSuccess(BasicResponse<Object> objectBasicResponse) {
                GCViewTools.cancelSafe(loading);
                // A null response dismisses the loading dialog but shows no toast and keeps this
                // dialog open.
                if (objectBasicResponse != null) {
                    GCViewTools.toast(getContext(), R.string.gc_login_unlock_success);
                    handleFinish();
                }
            }

            @Override
            public void onFailed(BasicApiException throwable) {
                GCViewTools.cancelDialogSafe(loading);
                String msg = "解绑失败";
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
        // Closing goes through the same finish path as a successful request, so a given callback
        // also runs when the user closes.
        handleFinish();
    }

    /**
     * With a callback, this method does not cancel the dialog; without one, it cancels it.
     */
    private void handleFinish() {
        if (callback != null) {
            callback.onCallback();
        } else {
            GCViewTools.cancelDialogSafe(this);
        }
    }

    @Override
    public void onActionDone() {
        // The click event is reported right after the call, whether or not validation let a
        // request start.
        if (isUnBind) {
            unBindPhone();
            GCLoginEventReporter.unbindPhoneClick();
        } else {
            doBindPhone();
            GCLoginEventReporter.bindPhoneClick();
        }

    }
}
