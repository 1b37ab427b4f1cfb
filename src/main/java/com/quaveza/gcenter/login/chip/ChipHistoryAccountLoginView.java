/*
 * Chip that shows the most recent account from GCLoginHistoryManager and, from its login link,
 * signs in again through LoginKit.loginByPwd with the password saved there. Success goes to
 * GCLoginManager with type 11. Failure or cancel shows a toast and hands the account back through
 * IHistoryViewCallback. The other-login link only notifies the callback.
 */
package com.quaveza.gcenter.login.chip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvarel.open.biz.account.UserModel;
import com.norvarel.open.biz.login.LoginKit;
import com.norvarel.open.biz.login.callback.IRequestCallback;
import com.norvarel.open.biz.login.repository.GeneralResponse;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.login.GCLoginManager;
import com.quaveza.gcenter.login.R;
import com.quaveza.gcenter.login.manager.GCLoginHistoryManager;

/**
 * Logs the latest history account in again with its saved password.
 */
public class ChipHistoryAccountLoginView extends LinearLayout {

    public ChipHistoryAccountLoginView(Context context, final IHistoryViewCallback callback) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.gc_login_chip_layout_history, this, true);
        // Read once at construction, so an account logged in later is not picked up until a new
        // view is built.
        final String[] latest = GCLoginHistoryManager.get().getLatest();
        ((TextView) findViewById(R.id.tv_account)).setText(latest == null ? "" : latest[1]);
        findViewById(R.id.tv_login).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With empty history the link reports failure with a null account and sends no
                // request.
                if (latest == null) {
                    callback.onHistoryAccountLoginFail(null);
                    return;
                }
                // Index 1 is the account and index 3 the password, following the order updatePwd
                // stores them in.
                LoginKit.get().loginByPwd(getContext(), latest[1], latest[3], new IRequestCallback<GeneralResponse<UserModel>>() {
                    @Override
                    public void onSuccess(GeneralResponse<UserModel> response) {
                        // No loading is shown here, and the history entry is not moved or
                        // refreshed on success, unlike in the account and password chip.
                        GCLoginManager.get().handleLoginSuccess(11, response.data.getMemberId(), response.data.getToken(), response.data.isGuestMode());
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        GCViewTools.toast(getContext(), R.string.gc_login_account_phone_error);
                        callback.onHistoryAccountLoginFail(latest[1]);
                    }

                    @Override
                    public void onCancel() {
                        GCViewTools.toast(getContext(), R.string.gc_login_server_msg);
                        callback.onHistoryAccountLoginFail(latest[1]);
                    }
                });
            }
        });
        findViewById(R.id.tv_other_login).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onHistoryAccountOtherLogin();
            }
        });
    }

    public interface IHistoryViewCallback {
        void onHistoryAccountLoginFail(String account);

        void onHistoryAccountOtherLogin();
    }
}
