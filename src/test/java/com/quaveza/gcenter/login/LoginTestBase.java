/*
 * Shared base for the Robolectric login tests. A class-level hook starts one LoginServer for the
 * whole process and points LoginKit at it. Each test then gets a fresh Activity attached to
 * GCLoginManager. Helpers send real LoginKit requests; Callback writes each outcome into a
 * one-element array, and done() turns that array into a condition for Wait.until, so each helper
 * blocks until the server answers. Toast helpers compare Robolectric's latest toast with a
 * resource or a literal text.
 */
package com.quaveza.gcenter.login;

import android.app.Activity;

import com.norvarel.open.biz.account.UserModel;
import com.norvarel.open.biz.login.LoginKit;
import com.norvarel.open.biz.login.callback.IRequestCallback;
import com.norvarel.open.biz.login.model.ImageCaptchaModel;
import com.norvarel.open.biz.login.model.SmsCaptchaModel;
import com.norvarel.open.biz.login.repository.GeneralResponse;
import com.quaveza.gcenter.Wait;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import loginserver.LoginServer;

import static org.junit.Assert.assertEquals;

/**
 * Starts the login server stand-in, points the client at it and hosts the login screen.
 */
public abstract class LoginTestBase {

    /**
     * Static and started only once, so every subclass in the process shares one server, with its
     * users, codes and member ids; a test must not assume a fresh server.
     */
    protected static LoginServer server;
    protected Activity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new LoginServer().start();
        }
        // This runs for each test class, so LoginKit.SERVER_PROPERTY holds the base URL of the
        // shared server on 127.0.0.1.
        System.setProperty(LoginKit.SERVER_PROPERTY, server.url());
    }

    @Before
    public void host() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GCLoginManager.get().attach(activity, null);
    }

    /**
     * Checks at once, so it only suits a toast raised synchronously by the action just performed.
     */
    protected void assertToast(int resId) {
        assertEquals(activity.getString(resId), ShadowToast.getTextOfLatestToast());
    }

    protected void awaitToast(int resId) throws Exception {
        awaitToast(activity.getString(resId));
    }

    /**
     * Waits for the next toast, which must be text.
     */
    protected void awaitToast(String text) throws Exception {
        // Waits only for some toast to exist, so a toast left by an earlier step satisfies the
        // wait at once unless ShadowToast.reset ran before the action.
        Wait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Has the server send an SMS code to phone, solving its image code, and returns the code.
     */
    protected String sms(final String phone) throws Exception {
        final Object[] answer = new Object[1];
        LoginKit.get().getImageCaptcha(activity, phone, 6, new Callback<ImageCaptchaModel>(answer));
        Wait.until(done(answer));
        int id = ((ImageCaptchaModel) answer[0]).id;
        // Cleared so the second wait lasts until the SMS request answers, instead of passing at
        // once on the image model.
        answer[0] = null;
        // The server's own code for this image id solves the captcha. The SMS answer is not
        // inspected, so a refused request shows up as null from smsCode.
        LoginKit.get().getSmsCaptcha(activity, phone, 6, server.imageCode(id), id, new Callback<SmsCaptchaModel>(answer));
        Wait.until(done(answer));
        return server.smsCode(phone);
    }

    /**
     * Logs a new user with password pwd in; returns its member id.
     */
    protected String login(String pwd) throws Exception {
        String memberId = server.addUser(pwd);
        UserModel user = (UserModel) loginAs(memberId, pwd);
        GCLoginManager.get().handleLoginSuccess(3, user.getMemberId(), user.getToken(), false);
        return memberId;
    }

    /**
     * The user, or the failure, of an account login.
     */
    protected Object loginAs(String account, String pwd) throws Exception {
        final Object[] answer = new Object[1];
        LoginKit.get().loginByPwd(activity, account, pwd, new Callback<UserModel>(answer));
        Wait.until(done(answer));
        return answer[0];
    }

    protected static Callable<Boolean> done(final Object[] answer) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answer[0] != null;
            }
        };
    }

    /**
     * Stores one outcome: the response data, the Throwable, or the string cancel. A success with
     * null data leaves the slot null, so done() never turns true.
     */
    private static class Callback<T> implements IRequestCallback<GeneralResponse<T>> {
        private final Object[] answer;

        Callback(Object[] answer) {
            this.answer = answer;
        }

        @Override
        public void onSuccess(GeneralResponse<T> response) {
            answer[0] = response.data;
        }

        @Override
        public void onFailed(Throwable throwable) {
            answer[0] = throwable;
        }

        @Override
        public void onCancel() {
            answer[0] = "cancel";
        }
    }
}
