/*
 * Drives ChipPhoneLoginView against the shared LoginServer. One test goes through the image-code
 * dialog, the SMS countdown on the get-code button, and a phone login that leaves a token in
 * GCUserInfoManager. The other checks which bad phones and codes are refused locally and which by
 * the server. Countdown time is advanced by idling the main looper.
 */
package com.quaveza.gcenter.login.chip;

import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quaveza.gcenter.Wait;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.login.LoginTestBase;
import com.quaveza.gcenter.login.R;
import com.quaveza.gcenter.login.dialogs.GCImgVCodeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChipPhoneLoginViewTest extends LoginTestBase {

    private ChipPhoneLoginView view;

    /**
     * Setting the view as content puts it in the activity before its fields are looked up by id.
     */
    private void show(String type) {
        view = new ChipPhoneLoginView(activity, type);
        activity.setContentView(view);
    }

    private void type(int id, String text) {
        ((EditText) view.findViewById(id)).setText(text);
    }

    @Test
    public void imageCaptchaThenSmsCodeCountdownAndLogin() throws Exception {
        final String phone = "13800000001";
        // Clears any session left by an earlier test, so the token wait below only ends after this
        // login.
        GCUserInfoManager.get().setUser(null, null);
        show(ChipPhoneLoginView.CHIP_PHONE_OF_LOGIN);
        type(R.id.view_pwd_edit, phone);
        view.findViewById(R.id.tv_vcode).performClick();
        // The server numbers images from 1, so a captcha id of 0 means the image request has not
        // answered yet.
        Wait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof GCImgVCodeDialog
                        && ((GCImgVCodeDialog) ShadowDialog.getLatestDialog()).getImageCaptchaId() != 0;
            }
        });
        final GCImgVCodeDialog dialog = (GCImgVCodeDialog) ShadowDialog.getLatestDialog();
        // Only text is entered and no button is pressed; the wait below expects the dialog to
        // close by itself once the code is accepted.
        FrameLayout container = dialog.findViewById(R.id.fl_vc_container);
        ((EditText) container.getChildAt(0)).setText(server.imageCode(dialog.getImageCaptchaId()));
        Wait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !dialog.isShowing();
            }
        });
        assertToast(R.string.gc_login_vcode_sending_success);
        TextView getCode = view.findViewById(R.id.tv_vcode);
        assertFalse(getCode.isEnabled());
        assertEquals("60s", getCode.getText().toString());
        // One second of main-looper time moves the countdown from 60s to 59s; sixty more seconds
        // later end it and enable the button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", getCode.getText().toString());

        type(R.id.et_vcode, server.smsCode(phone));
        view.doLogin();
        Wait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return GCUserInfoManager.get().getToken() != null;
            }
        });
        // The server logs the phone into the member it is bound to, creating that member if none
        // exists, so phoneOf leads back to this phone.
        assertEquals(phone, server.phoneOf(GCUserInfoManager.get().getMemberId()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void badPhoneOrCodeIsRefused() throws Exception {
        show("PHONE_LOGIN_2");
        // Ten digits are refused before any request, so no image dialog appears.
        type(R.id.view_pwd_edit, "1380000000");
        view.findViewById(R.id.tv_vcode).performClick();
        assertToast(R.string.gc_login_phone_error);
        assertNull(ShadowDialog.getLatestDialog());

        // Eleven digits with a leading 2 are refused as well.
        type(R.id.view_pwd_edit, "23800000002");
        view.doLogin();
        assertToast(R.string.gc_login_phone_error);

        type(R.id.view_pwd_edit, "13800000002");
        view.doLogin();
        assertToast(R.string.gc_login_vcode_error);

        // Now the server holds a real six-digit code, so the seven-character guess is refused by
        // the server. The earlier identical toast is reset so that the wait sees the new one.
        sms("13800000002");
        type(R.id.et_vcode, "000000x");
        ShadowToast.reset();
        view.doLogin();
        awaitToast(R.string.gc_login_vcode_error);
    }
}
