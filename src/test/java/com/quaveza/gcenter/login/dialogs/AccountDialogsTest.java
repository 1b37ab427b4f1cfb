/*
 * Exercises the account dialogs for a freshly logged-in server user: setting and then changing a
 * password, binding and unbinding a phone, and finding a password by phone. Each step fills
 * fields, presses btn_confirm and waits for the resulting toast. It then checks the server's
 * records directly or by logging in again. Literal toast texts end, after the colon, with the
 * server's own error message.
 */
package com.quaveza.gcenter.login.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.norvarel.open.biz.account.UserModel;
import com.norvarel.open.biz.login.repository.LoginApiException;
import com.quaveza.gcenter.Wait;
import com.quaveza.gcenter.login.GCLoginManager;
import com.quaveza.gcenter.login.LoginTestBase;
import com.quaveza.gcenter.login.R;
import com.quaveza.gcenter.login.manager.GCLoginHistoryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountDialogsTest extends LoginTestBase {

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private void confirm(Dialog dialog, int toast) throws Exception {
        confirm(dialog, activity.getString(toast));
    }

    /**
     * The reset is needed because awaitToast accepts any toast, and a failed try followed by a
     * retry can show the same text twice.
     */
    private void confirm(Dialog dialog, String toast) throws Exception {
        ShadowToast.reset();
        dialog.findViewById(R.id.btn_confirm).performClick();
        awaitToast(toast);
    }

    @Test
    public void setThenChangePassword() throws Exception {
        String memberId = login("start123");
        PwdSetDialog set = new PwdSetDialog(activity);
        set.show();
        // The server's bind_pwd accepts any password, so the refusal of "bad" comes from the
        // dialog itself.
        type(set, R.id.view_pwd, "bad");
        confirm(set, R.string.gc_login_pwd_error);
        type(set, R.id.view_pwd, "first123");
        confirm(set, R.string.gc_login_pwd_set_success);
        assertFalse(set.isShowing());

        PwdResetDialog reset = new PwdResetDialog(activity);
        reset.show();
        // The reset dialog opens on the old-password step, with the new-password field hidden.
        assertEquals(View.GONE, reset.findViewById(R.id.et_new_pwd).getVisibility());
        type(reset, R.id.et_old_pwd, "wrong123");
        confirm(reset, "密码验证失败:密码错误");
        type(reset, R.id.et_old_pwd, "first123");
        // A correct old password shows no toast. The server answers with a one-time secret, and
        // change_pwd only succeeds with that secret.
        reset.findViewById(R.id.btn_confirm).performClick();
        awaitNewPwdStep(reset);
        type(reset, R.id.et_new_pwd, "second12");
        type(reset, R.id.et_new_pwd_re, "second13");
        confirm(reset, R.string.gc_login_change_pwd_not_same);
        type(reset, R.id.et_new_pwd_re, "second12");
        confirm(reset, R.string.gc_login_change_pwd_success);
        // Element 3 of the newest history entry must equal the new password.
        assertEquals("second12", GCLoginHistoryManager.get().getLatest()[3]);
        assertEquals(memberId, ((UserModel) loginAs(memberId, "second12")).getMemberId());
        assertTrue(loginAs(memberId, "first123") instanceof LoginApiException);
    }

    private static void awaitNewPwdStep(final Dialog dialog) throws Exception {
        Wait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialog.findViewById(R.id.et_new_pwd).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void bindAndUnbindPhone() throws Exception {
        String memberId = login("start123");
        String phone = "13900000001";
        // No SMS code has been requested for this phone yet, so the first confirm fails with the
        // server's wrong-code message and nothing is bound.
        BindPhoneDialog bind = phoneDialog(false, phone, "123");
        assertEquals(View.VISIBLE, bind.findViewById(R.id.tv_bind_toast).getVisibility());
        confirm(bind, "绑定失败:短信验证码错误");
        assertNull(server.phoneOf(memberId));
        type(bind, R.id.et_vcode, sms(phone));
        confirm(bind, R.string.gc_login_bind_encrypted_phone_success);
        assertEquals(phone, server.phoneOf(memberId));
        assertFalse(bind.isShowing());

        // A fresh code is needed because the server deletes a code once it matches. Unbind mode
        // also hides the bind hint.
        BindPhoneDialog unbind = phoneDialog(true, phone, sms(phone));
        assertEquals(View.GONE, unbind.findViewById(R.id.tv_bind_toast).getVisibility());
        confirm(unbind, R.string.gc_login_unlock_success);
        assertNull(server.phoneOf(memberId));
    }

    private BindPhoneDialog phoneDialog(boolean unbind, String phone, String code) {
        BindPhoneDialog dialog = new BindPhoneDialog(activity, unbind);
        dialog.show();
        type(dialog, R.id.view_pwd_edit, phone);
        type(dialog, R.id.et_vcode, code);
        return dialog;
    }

    @Test
    public void findPasswordByPhone() throws Exception {
        String memberId = login("start123");
        String phone = "13900000002";
        // The phone is bound first because the server's phone check only accepts a phone that
        // belongs to a user.
        confirm(phoneDialog(false, phone, sms(phone)), R.string.gc_login_bind_encrypted_phone_success);

        GCLoginManager.get().doFindPwd();
        Dialog find = ShadowDialog.getLatestDialog();
        assertTrue(find instanceof FindPwdByPhoneDialog);
        type(find, R.id.view_pwd_edit, phone);
        // A trailing 9 makes seven characters, which never equal the six-digit code.
        type(find, R.id.et_vcode, sms(phone) + "9");
        confirm(find, "手机号验证失败:短信验证码错误");
        type(find, R.id.et_vcode, sms(phone));
        // Success shows no toast here, so the test clicks directly and waits for the new-password
        // step.
        find.findViewById(R.id.btn_confirm).performClick();
        awaitNewPwdStep(find);
        type(find, R.id.et_new_pwd, "found123");
        confirm(find, R.string.gc_login_pwd_set_success);
        // Logging in with the phone as the account works because the server falls back to a phone
        // lookup when no member id matches.
        assertEquals(memberId, ((UserModel) loginAs(phone, "found123")).getMemberId());
    }
}
