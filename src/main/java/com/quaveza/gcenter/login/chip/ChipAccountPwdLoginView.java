/*
 * Login chip with an account field and a password field that signs in through LoginKit.loginByPwd
 * when doLogin is called. doLogin checks the input locally and shows GCLoginManager's shared
 * loading. On success it records the password in GCLoginHistoryManager before GCLoginManager
 * stores the user and closes the login dialog. Pressing Done on the password keyboard only
 * notifies keyBoardListener and does not log in by itself.
 */
package com.quaveza.gcenter.login.chip;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvarel.open.biz.account.UserModel;
import com.norvarel.open.biz.login.LoginKit;
import com.norvarel.open.biz.login.callback.IRequestCallback;
import com.norvarel.open.biz.login.repository.GeneralResponse;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.login.GCLoginManager;
import com.quaveza.gcenter.login.R;
import com.quaveza.gcenter.login.helper.StringHelper;
import com.quaveza.gcenter.login.interfaces.IChipLoginView;
import com.quaveza.gcenter.login.interfaces.IKeyBoardListener;
import com.quaveza.gcenter.login.manager.GCLoginHistoryManager;

/**
 * Account and password login; with phoneAccount the account may also be the bound phone.
 */
public class ChipAccountPwdLoginView extends LinearLayout implements IChipLoginView {

    private final EditText accountEdit;
    private final EditText pwdEdit;
    /**
     * Fixed at construction. It picks the hint and empty-account toast, and the login type passed
     * on success: 10 when true, 3 otherwise.
     */
    private final boolean phoneAccount;
    private IKeyBoardListener keyBoardListener;

    public ChipAccountPwdLoginView(Context context, boolean phoneAccount) {
        super(context);
        this.phoneAccount = phoneAccount;
        LayoutInflater.from(context).inflate(R.layout.gc_login_child_account_pwd, this, true);
        accountEdit = findViewById(R.id.view_account_edit);
        accountEdit.setHint(phoneAccount ? R.string.gc_login_enter_account_or_phone : R.string.gc_login_enter_account);
        pwdEdit = findViewById(R.id.view_pwd);
        pwdEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only when it handled Done, so other IME actions, and Done with no
                // listener set, keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE && keyBoardListener != null) {
                    keyBoardListener.onActionDone();
                    return true;
                }
                return false;
            }
        });
    }

    public void setKeyBoardListener(IKeyBoardListener keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }

    @Override
    public void doLogin() {
        // The account is trimmed but the password is not, so a password with a leading or trailing
        // space fails isPwd.
        final String account = accountEdit.getText().toString().trim();
        final String pwd = pwdEdit.getText().toString();
        if (TextUtils.isEmpty(account)) {
            GCViewTools.toast(getContext(), phoneAccount ? R.string.gc_login_enter_account_or_phone : R.string.gc_login_enter_account);
            return;
        }
        // isPwd accepts 6 to 16 ASCII letters or digits. For example, "abc12" (5 characters) or
        // "abc 123" are rejected before any request is sent.
        if (!StringHelper.isPwd(pwd)) {
            GCViewTools.toast(getContext(), R.string.gc_login_pwd_error);
            return;
        }
        // Loading opens only if GCLoginManager holds a live attached activity. Each of the three
        // callbacks below hides it first.
        GCLoginManager.get().showLoading(String.valueOf(getResources().getText(R.string.gc_login_logining)));
        LoginKit.get().loginByPwd(getContext(), account, pwd, new IRequestCallback<GeneralResponse<UserModel>>() {
            @Override
            public void onSuccess(GeneralResponse<UserModel> response) {
                GCLoginManager.get().hideLoading();
                UserModel user = response.data;
                // memberId goes into both the id and account slots, with a null phone. A later
                // history login therefore sends the memberId as its account.
                GCLoginHistoryManager.get().updatePwd(user.getMemberId(), user.getMemberId(), null, pwd);
                GCLoginManager.get().handleLoginSuccess(phoneAccount ? 10 : 3, user.getMemberId(), user.getToken(), user.isGuestMode());
            }

            @Override
            public void onFailed(Throwable throwable) {
                // Every failure shows the same account-or-phone error, whatever the server
                // reported. Cancel shows the server message string instead.
                GCLoginManager.get().hideLoading();
                GCViewTools.toast(getContext(), R.string.gc_login_account_phone_error);
            }

            @Override
            public void onCancel() {
                GCLoginManager.get().hideLoading();
                GCViewTools.toast(getContext(), R.string.gc_login_server_msg);
            }
        });
    }
}
