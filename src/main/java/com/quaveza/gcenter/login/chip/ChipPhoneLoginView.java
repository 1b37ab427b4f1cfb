/*
 * Collects a phone number and an SMS code, requests the code, and logs in with it. The get-code
 * button or the phone field's Next key runs sendSmsCode, which calls LoginKit.getSmsCaptcha. A
 * reply code of 0 goes to handleSendSmsSuccess, while 40171 opens a GCImgVCodeDialog whose
 * callback reaches the same method. That method saves the phone, starts the countdown for
 * chipViewType and focuses the code field; secondWatcher keeps the button disabled and relabelled
 * until the countdown finishes. doLogin checks both fields and calls LoginKit.loginByCaptcha with
 * the last dialog's image-captcha id. Each request shows GCLoginManager's loading indicator, and
 * every callback hides it.
 */
package com.quaveza.gcenter.login.chip;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvarel.open.biz.account.UserModel;
import com.norvarel.open.biz.login.LoginKit;
import com.norvarel.open.biz.login.callback.IRequestCallback;
import com.norvarel.open.biz.login.model.SmsCaptchaModel;
import com.norvarel.open.biz.login.repository.GeneralResponse;
import com.norvarel.open.biz.login.repository.LoginApiException;
import com.quaveza.gcenter.base.utils.GQculogUtil;
import com.quaveza.gcenter.common.module.counter.SecondWatcher;
import com.quaveza.gcenter.common.module.counter.TimeFactory;
import com.quaveza.gcenter.common.utils.GCEditTextUtils;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.login.GCLoginManager;
import com.quaveza.gcenter.login.R;
import com.quaveza.gcenter.login.dialogs.GCImgVCodeDialog;
import com.quaveza.gcenter.login.helper.GCLoginEventReporter;
import com.quaveza.gcenter.login.helper.LoginHelper;
import com.quaveza.gcenter.login.helper.StringHelper;
import com.quaveza.gcenter.login.interfaces.ICallback;
import com.quaveza.gcenter.login.interfaces.IChipLoginView;
import com.quaveza.gcenter.login.interfaces.IKeyBoardListener;

import java.util.Locale;

/**
 * 手机短信验证码登录 Or 绑定手机 Or 找回密码 Or 解绑手机
 * <p>
 * One view serves four flows, chosen by chipViewType. That string is also the key for
 * LoginHelper's cached phone and for the TimeFactory countdown.
 */
public class ChipPhoneLoginView extends LinearLayout implements IChipLoginView {

    private EditText vCodeEdit;
    private EditText phoneEdit;
    /**
     * Its enabled state doubles as the countdown flag: false while a countdown runs, which the
     * phone field's Next action checks.
     */
    private TextView tvGetCode;

    /**
     * 验证码图形对话框
     */
    private GCImgVCodeDialog dialog;

    /**
     * 当前界面类型：手机号登录 or 手机号绑定 or 找回密码 or 解绑手机
     */
    private String chipViewType = CHIP_PHONE_OF_LOGIN;

    /**
     * These are the expected values of chipViewType. The constructor stores any string as given,
     * without checking it.
     */
    public static final String CHIP_PHONE_OF_LOGIN = "PHONE_LOGIN";
    public static final String CHIP_PHONE_OF_BIND = "BIND_PHONE";
    public static final String CHIP_PHONE_OF_FIND = "FIND_PWD";
    public static final String CHIP_PHONE_OF_UNBIND = "UN_BIND_PHONE";

    /**
     * 获取验证码的方式
     */
    private int smsWay = 7;

    /**
     * 软键盘完成动作的监听，向外部传递软键盘的Done事件
     */
    private IKeyBoardListener keyBoardListener;

    /**
     * Affects later sendSmsCode calls and any image dialog opened afterwards; the default 7 is
     * passed through unchanged.
     */
    public void setSmsWay(int smsWay) {
        this.smsWay = smsWay;
    }

    public ChipPhoneLoginView(Context context) {
        // Defaults to the login flow.
        this(context, CHIP_PHONE_OF_LOGIN);
    }

    public ChipPhoneLoginView(Context context, String chipViewType) {
        super(context);
        // Stored before initView because initView reads the cached phone and registers the
        // countdown watcher under this key; otherwise the field's initial CHIP_PHONE_OF_LOGIN
        // would be used.
        this.chipViewType = chipViewType;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.gc_login_child_phone_sms, this, true);
        tvGetCode = findViewById(R.id.tv_vcode);

        phoneEdit = findViewById(R.id.view_pwd_edit);
        phoneEdit.setInputType(EditorInfo.TYPE_CLASS_PHONE);
        // The no-extract and no-fullscreen flags keep the real field on screen in landscape
        // instead of the IME's fullscreen editor; the Next action is handled by the listener
        // below.
        phoneEdit.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN
                | EditorInfo.IME_ACTION_NEXT);
        phoneEdit.setMaxLines(1);
        phoneEdit.setFocusable(true);
        phoneEdit.setFocusableInTouchMode(true);
        phoneEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // While no countdown runs, Next sends the code; during a countdown it only moves
                // focus to the code field. Returning true consumes the action, so the IME does not
                // also apply its default focus change.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (tvGetCode.isEnabled()) {
                        sendSmsCode();
                    } else {
                        vCodeEdit.requestFocus();
                        vCodeEdit.requestFocusFromTouch();
                    }
                    handled = true;
                }
                return handled;
            }
        });

        vCodeEdit = findViewById(R.id.et_vcode);
        vCodeEdit.setFocusable(true);
        vCodeEdit.setFocusableInTouchMode(true);
        vCodeEdit.setMaxLines(1);
        vCodeEdit.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        vCodeEdit.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN
                | EditorInfo.IME_ACTION_DONE);
        vCodeEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Done is forwarded to the external listener first, then the keyboard is hidden.
                // Other actions return false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (keyBoardListener != null) {
                        keyBoardListener.onActionDone();
                    }
                    GCEditTextUtils.hideSoftInput(ChipPhoneLoginView.this);
                    handled = true;
                }
                return handled;
            }
        });

        // 读取缓存的手机号
        String localRecordPhone = LoginHelper.getLatestPhone(context, chipViewType);
        // Pre-fills the last phone that handleSendSmsSuccess saved for this chipViewType;
        // setDisplayPhoneNumber may overwrite it later.
        phoneEdit.setText(localRecordPhone);

        // 倒计时监听
        TimeFactory.get(chipViewType).addWatcher(secondWatcher);
        // 初始化回调
        initCallback();
    }


    public void setKeyBoardListener(IKeyBoardListener keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }

    /**
     * 初始化回调
     */
    private void initCallback() {
        tvGetCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sendSmsCode();
            }
        });
    }

    /**
     * 设置默认填充手机号
     *
     * @param phone 手机号
     */
    public void setDisplayPhoneNumber(String phone) {
        // A value that StringHelper rejects leaves the current text, such as the cached phone,
        // untouched.
        if (StringHelper.isPhoneNumber(phone)) {
            phoneEdit.setText(phone);
        }
    }

    /**
     * 发送验证码
     */
    private boolean sendSmsCode() {
        // Returns true once the request is issued, not when the SMS arrives; the value is fixed
        // before any callback runs.
        boolean success = false;
        final String phoneNumber = phoneEdit.getText().toString().trim();
        // trim only strips the ends, so the number must be exactly 11 characters with no inner
        // separators. For example, "12345678901" passes, while "123 4567 8901" (13 characters)
        // gets the phone-error toast.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
            // 点击“获取验证码”
            GCLoginEventReporter.phoneLoginVerifyClick();
            // 发送验证码
            GCLoginManager.get().showLoading(String.valueOf(getResources().getText(R.string.gc_login_vcode_sending)));
            // Every callback below hides the loading indicator before acting on the result.
            LoginKit.get().getSmsCaptcha(getContext(), phoneNumber, smsWay, "", 0,
                    new IRequestCallback<GeneralResponse<SmsCaptchaModel>>() {
                        @Override
                        public void onSuccess(GeneralResponse<SmsCaptchaModel> response) {
                            GCLoginManager.get().hideLoading();
                            // A null reply gets the generic server message. Code 0 means the code
                            // was sent, 40171 means an image captcha is needed first, and any
                            // other code is shown with the server text.
                            if (response == null) {
                                GCViewTools.toast(getContext(), R.string.gc_login_server_msg);
                            } else if (response.code == 0) {
                                handleSendSmsSuccess(phoneNumber);
                            } else if (response.code == 40171) {
                                // 加载图形验证码框
                                showImgVCodeDialog(phoneNumber, smsWay);
                            } else {
                                // For example, code 500 with message "busy" yields
                                // "[500]验证码发送失败:busy"; an empty message leaves only the bracketed
                                // code.
                                String msg = String.format(Locale.getDefault(), "[%d]验证码发送失败", response.code);
                                if (!TextUtils.isEmpty(response.message)) {
                                    msg += ":" + response.message;
                                }
                                GCViewTools.toast(getContext(), msg);
                            }
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            GCLoginManager.get().hideLoading();
                            if (throwable instanceof LoginApiException) {
                                LoginApiException apiException = (LoginApiException) throwable;
                                // 40171 can also arrive as a LoginApiException and is handled the
                                // same way as in onSuccess.
                                if (apiException.code == 40171) {
                                    // 加载图形验证码框
                                    showImgVCodeDialog(phoneNumber, smsWay);
                                } else {
                                    GCViewTools.toast(getContext(), R.string.gc_login_server_msg);
                                }
                            } else {
                                GCViewTools.toast(getContext(), R.string.gc_login_server_msg);
                            }
                        }

                        @Override
                        public void onCancel() {
                            GCLoginManager.get().hideLoading();
                            GCViewTools.toast(getContext(), R.string.gc_login_server_msg);
                        }
                    });
            success = true;
        } else {
            // 提示用户重新输入手机号
            GCViewTools.toast(getContext(), R.string.gc_login_phone_error);
        }
        return success;
    }

    /**
     * 加载 图形验证码 对话框
     */
    private void showImgVCodeDialog(final String phone, int smsWay) {
        // Cancels any earlier dialog so only one shows at a time. The field then points at the new
        // dialog, whose captcha id doLogin reads.
        if (dialog != null) {
            GCViewTools.cancelDialogSafe(dialog);
        }
        dialog = new GCImgVCodeDialog(getContext(), new ICallback() {
            @Override
            public void onCallback() {
                // Whenever the dialog invokes this callback, the same path as a direct code-0
                // reply runs: save phone, start countdown, focus the code field.
                handleSendSmsSuccess(phone);
            }
        });
        dialog.setPhone(phone);
        // This is the smsWay value captured when the send was made.
        dialog.setUseWay(smsWay);
        GCViewTools.showDialog(dialog);
    }

    private void handleSendSmsSuccess(String phoneNumber) {
        GCViewTools.toast(getContext(), R.string.gc_login_vcode_sending_success);
        // The phone is saved only after a successful send, so the value restored in initView is
        // the last number that received a code.
        LoginHelper.saveLatestPhone(getContext(), chipViewType, phoneNumber);
        // Disabled at once, so the button cannot be tapped again before the first countdown tick
        // reaches secondWatcher.
        tvGetCode.setEnabled(false);
        // 启动计时器
        TimeFactory.get(chipViewType).addWatcher(secondWatcher).count();
        // Moves focus to the code field and opens the keyboard there, ready for the SMS code.
        vCodeEdit.requestFocus();
        vCodeEdit.requestFocusFromTouch();
        GCEditTextUtils.showSoftInput(vCodeEdit);
    }


    /**
     * Instance field initializers run before the constructor body, so this watcher already exists
     * when initView registers it.
     */
    private SecondWatcher secondWatcher = new SecondWatcher() {
        @Override
        public void notice(int second) {
            tvGetCode.setEnabled(false);
            // Shows the remaining seconds; for example, 59 becomes "59s".
            tvGetCode.setText(String.format(Locale.getDefault(), "%ds", second));
        }

        @Override
        public void finish() {
            // Re-enables the button and restores its label when the countdown ends.
            tvGetCode.setEnabled(true);
            tvGetCode.setText(R.string.gc_login_get_v_code);
        }
    };


    /**
     * 执行登录逻辑
     */
    @Override
    public void doLogin() {
        GCLoginEventReporter.phoneLoginClick();
        // Unlike sendSmsCode, the phone text is not trimmed before StringHelper.isPhoneNumber
        // checks it.
        String account = phoneEdit.getText().toString();
        String pwd = vCodeEdit.getText().toString();
        // 检查手机号是否合法
        if (!StringHelper.isPhoneNumber(account)) {
            GCViewTools.toast(getContext(), R.string.gc_login_phone_error);
            return;
        }
        // Only emptiness is checked here; the code's length and content are left to the server.
        if (TextUtils.isEmpty(pwd)) {
            GCViewTools.toast(getContext(), R.string.gc_login_vcode_error);
            return;
        }
        GQculogUtil.wBusiness("开始手机号验证码登录");
        GQculogUtil.wBusiness("手机号为：" + account);
        GCLoginManager.get().showLoading(String.valueOf(getResources().getText(R.string.gc_login_logining)));
        // getImageCaptchaId gives 0 unless an image dialog has been opened in this view.
        LoginKit.get().loginByCaptcha(getContext(), account, pwd,
                getImageCaptchaId(), new IRequestCallback<GeneralResponse<UserModel>>() {
                    @Override
                    public void onSuccess(GeneralResponse<UserModel> response) {
                        GQculogUtil.wBusiness("手机号验证码登录成功，返回数据为：");
                        GCLoginManager.get().hideLoading();
                        // A reply without data gets the generic server message rather than a login
                        // error.
                        if (response == null || response.data == null) {
                            GCViewTools.toast(getContext(), R.string.gc_login_server_msg);
                        } else {
                            // Hands the member id, token and guest flag to GCLoginManager, which
                            // handles what follows.
                            GCLoginManager.get().handleLoginSuccess(3,
                                    response.data.getMemberId(), response.data.getToken(), response.data.isGuestMode());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        GQculogUtil.wBusiness("手机号验证码登录失败，错误信息为：" + throwable.toString());
                        GCLoginManager.get().hideLoading();
                        if (throwable instanceof LoginApiException) {
                            LoginApiException apiException = (LoginApiException) throwable;
                            // 40143 gets the code-error toast; every other failure shows the
                            // generic server message.
                            if (apiException.code == 40143) {
                                GCViewTools.toast(getContext(), R.string.gc_login_vcode_error);
                            } else {
                                GCViewTools.toast(getContext(), R.string.gc_login_server_msg);
                            }
                        } else {
                            GCViewTools.toast(getContext(), R.string.gc_login_server_msg);
                        }
                    }

                    @Override
                    public void onCancel() {
                        GQculogUtil.wBusiness("取消手机号验证码登录，登录失败");
                        GCViewTools.toast(getContext(), R.string.gc_login_server_msg);
                        // Like the other callbacks, onCancel hides the loading indicator.
                        GCLoginManager.get().hideLoading();
                    }
                });
    }

    /**
     * 获取手机号码
     *
     * @return 手机号
     */
    public String getPhone() {
        // Returns the raw, untrimmed field text.
        return phoneEdit.getText().toString();
    }

    /**
     * 获取当前短信验证码
     *
     * @return 验证码
     */
    public String getVCode() {
        return vCodeEdit.getText().toString();
    }

    private int getImageCaptchaId() {
        // Reads from the most recent dialog; returns 0 when none has been created.
        return dialog != null ? dialog.getImageCaptchaId() : 0;
    }
}
