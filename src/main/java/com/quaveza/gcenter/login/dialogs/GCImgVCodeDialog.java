/*
 * Fetches an image captcha through LoginKit for the phone and useWay set from outside, decodes its
 * base64 payload into the image view and keeps its id. The typed answer is sent to
 * LoginKit.getSmsCaptcha together with that id, the phone and useWay. The code field's text-finish
 * listener and the keyboard Done action both go through sendSmsCode. setPhone, and setUseWay if
 * needed, must be called before the dialog is created, because createView makes the first captcha
 * request and that request is skipped for an empty phone.
 */
package com.quaveza.gcenter.login.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvarel.open.biz.login.LoginKit;
import com.norvarel.open.biz.login.callback.IRequestCallback;
import com.norvarel.open.biz.login.model.ImageCaptchaModel;
import com.norvarel.open.biz.login.model.SmsCaptchaModel;
import com.norvarel.open.biz.login.repository.GeneralResponse;
import com.quaveza.gcenter.common.activity.teen.widget.GCCodeEditText;
import com.quaveza.gcenter.common.module.dialog.GCBaseLoading;
import com.quaveza.gcenter.common.utils.GCEditTextUtils;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.login.R;
import com.quaveza.gcenter.login.helper.GCLoginEventReporter;
import com.quaveza.gcenter.login.interfaces.ICallback;

/**
 * =图形验证码弹框=
 * <p>
 * Image captcha dialog. It shows a captcha image for phone and useWay, and sends the typed
 * answer to request an SMS code. On success it dismisses itself and calls the callback.
 */
public class GCImgVCodeDialog extends GCLoginBaseDialog {

    private ImageView vCodeImage;
    private ImageView refreshView;
    private GCCodeEditText vCodeEditView;
    private GCBaseLoading loading;
    private String phone;
    private ICallback callback;
    /**
     * Sent with both the captcha and the SMS requests; change it with setUseWay before the dialog
     * is created if the first captcha should use it.
     */
    private int useWay = 7;
    /**
     * Id of the captcha currently shown, 0 until one loads; it is sent alongside the typed answer
     * in getSmsCaptcha.
     */
    private int mImageCaptchaId = 0;

    public GCImgVCodeDialog(@NonNull Context context, ICallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void createView(Bundle savedInstanceState) {
        loading = new GCBaseLoading(getContext());
        ivBack.setVisibility(View.GONE);
        vCodeImage = findViewById(R.id.img_v_code);

        FrameLayout flVCodeContainer = findViewById(R.id.fl_vc_container);
        vCodeEditView = new GCCodeEditText(getContext());
        GCEditTextUtils.setNoNullFilter(vCodeEditView);
        // These flags stop the keyboard from switching to the fullscreen extract mode and give it
        // a Done key, which the listener below handles.
        vCodeEditView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_DONE);
        vCodeEditView.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The Done key is consumed even when the code is too short; the keyboard is
                    // hidden only when a request was actually started.
                    if (sendSmsCode()) {
                        vCodeEditView.hideSoftInput();
                    }
                    handled = true;
                }
                return handled;
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        flVCodeContainer.addView(vCodeEditView, params);

        refreshView = findViewById(R.id.img_refresh);

        // The first captcha request happens here, so phone must already be set.
        queryImageCaptcha();
        initClick();
        GCLoginEventReporter.imgVerifyPageShow();
    }

    protected void initClick() {
        vCodeEditView.setOnTextFinishListener(new GCCodeEditText.OnTextFinishListener() {

            @Override
            public void onTextFinish(CharSequence text, int length) {
                // Text-finish and Done can both call sendSmsCode, and each call starts its own
                // request.
                sendSmsCode();
            }
        });
        refreshView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Fetching a new captcha replaces the stored id; the typed answer is cleared only
                // if the new image decodes.
                queryImageCaptcha();
            }
        });
    }

    private boolean sendSmsCode() {
        String vCode = vCodeEditView.getText().toString().trim();
        // Codes shorter than four characters after trimming, e.g. "ab1", are rejected with a toast
        // and the method returns false.
        if (vCode.length() < 4) {
            GCViewTools.toast(getContext(), R.string.gc_login_enter_pic_vcode_all);
            return false;
        }
        loading.setText(String.valueOf(mContext.getResources().getText(R.string.gc_login_sms_sending)));
        GCViewTools.showDialog(loading);

        LoginKit.get().getSmsCaptcha(getContext(), phone, useWay, vCode, mImageCaptchaId, new IRequestCallback<GeneralResponse<SmsCaptchaModel>>() {

            @Override
            public void onSuccess(GeneralResponse<SmsCaptchaModel> response) {
                GCViewTools.cancelDialogSafe(loading);
                // Success needs a non-null response with code 0; any other code shows the generic
                // server message and keeps the dialog open.
                if (response != null && response.code == 0) {
                    // The dialog is dismissed before the callback runs.
                    GCViewTools.dismissDialogSafe(GCImgVCodeDialog.this);
                    if (callback != null) {
                        callback.onCallback();
                    }
                } else {
                    GCViewTools.toast(getContext(), R.string.gc_login_server_msg);
                }
            }

            public void onFailed(Throwable throwable) {
                GCViewTools.cancelDialogSafe(loading);
                String msg = "短信发送失败";
                if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                    msg += ":" + throwable.getMessage();
                }
                GCViewTools.toast(getContext(), msg);
            }

            public void onCancel() {
                GCViewTools.cancelDialogSafe(loading);
                GCViewTools.toast(getContext(), R.string.gc_login_server_msg);
            }
        });
        // True means a request was started, not that it succeeded.
        return true;
    }

    @Override
    protected void onCloseClick() {
        super.onCloseClick();
        // The base close handling runs first, then this dialog is cancelled.
        GCViewTools.cancelDialogSafe(this);
    }

    public void setUseWay(int useWay) {
        this.useWay = useWay;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns 0 until a captcha has loaded.
     */
    public int getImageCaptchaId() {
        return mImageCaptchaId;
    }

    private void queryImageCaptcha() {
        // With no phone, no request is made, and the previous image and id stay as they are.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        LoginKit.get().getImageCaptcha(getContext(), phone, useWay, new IRequestCallback<GeneralResponse<ImageCaptchaModel>>() {
            @Override
            public void onSuccess(GeneralResponse<ImageCaptchaModel> response) {
                // Both the data and code 0 are required before the id is replaced.
                if (response != null && response.data != null && response.code == 0) {
                    // The id is stored before decoding, so it changes even if the image fails to
                    // decode.
                    mImageCaptchaId = response.data.id;
                    refresh(response.data);
                } else {
                    GCViewTools.toast(getContext(), R.string.gc_login_server_msg);
                }
            }

            public void onFailed(Throwable throwable) {
                // Failure and cancel show only the generic message; fetching a captcha uses no
                // loading dialog.
                GCViewTools.toast(getContext(), R.string.gc_login_server_msg);
            }

            public void onCancel() {
                GCViewTools.toast(getContext(), R.string.gc_login_server_msg);
            }
        });
    }


    private void refresh(ImageCaptchaModel model) {
        Bitmap bmp = base64ToBitmap(model.base64);
        // A null bitmap, from empty or undecodable data, keeps the old image and the typed text,
        // but the keyboard is still shown.
        if (bmp != null) {
            vCodeImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            vCodeImage.setImageBitmap(bmp);
            vCodeEditView.setText("");
        }
        vCodeEditView.showSoftInput();
    }

    private Bitmap base64ToBitmap(String values) {
        Bitmap bmp = null;
        if (!TextUtils.isEmpty(values)) {
            // Base64.decode throws IllegalArgumentException on malformed input, and
            // BitmapFactory.decodeByteArray returns null for bytes it cannot decode.
            byte[] decode = Base64.decode(values, Base64.DEFAULT);
            bmp = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        }
        return bmp;
    }

    @Override
    protected int layoutID() {
        return R.layout.gc_login_dialog_image_vcode;
    }

    @Override
    protected String title() {
        return String.valueOf(getContext().getResources().getText(R.string.gc_login_enter_pic_vcode));
    }
}
