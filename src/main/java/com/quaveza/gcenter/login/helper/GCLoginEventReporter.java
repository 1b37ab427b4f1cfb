/*
 * Fixed-name analytics events for the login flow. Each public method sends one event at once
 * through EventUtils.trackEventImmediate with "login", then "show" for page and button views or
 * "click" for taps, then its own name, and null last.
 */
package com.quaveza.gcenter.login.helper;

import com.quaveza.gcenter.base.utils.EventUtils;

/**
 * Login page views and clicks, reported as events.
 */
public class GCLoginEventReporter {

    /**
     * Keeping the first two arguments here means a new event needs only a new public method with a
     * new name.
     */
    private static void show(String action) {
        EventUtils.trackEventImmediate("login", "show", action, null);
    }

    private static void click(String action) {
        EventUtils.trackEventImmediate("login", "click", action, null);
    }

    public static void phoneLoginPageShow() {
        show("phone_login_page");
    }

    public static void fastButtonShow() {
        show("fast_button");
    }

    public static void fastRegisterPageShow() {
        show("fast_register_page");
    }

    public static void wxButtonShow() {
        show("wx_button");
    }

    public static void existAccountPageShow() {
        show("exist_account_page");
    }

    public static void pwdLoginPageShow() {
        show("pwd_login_page");
    }

    public static void imgVerifyPageShow() {
        show("img_verify_page");
    }

    public static void bindPhonePageShow() {
        show("bind_phone_page");
    }

    public static void unbindPhonePageShow() {
        show("unbind_phone_page");
    }

    public static void bindPwdPageShow() {
        show("bind_pwd_page");
    }

    public static void phoneLoginVerifyClick() {
        click("phone_login_verify");
    }

    public static void phoneLoginClick() {
        click("phone_login");
    }

    public static void bindPhoneClick() {
        click("bind_phone");
    }

    public static void unbindPhoneClick() {
        click("unbind_phone");
    }

    public static void bindPwdClick() {
        click("bind_pwd");
    }
}
