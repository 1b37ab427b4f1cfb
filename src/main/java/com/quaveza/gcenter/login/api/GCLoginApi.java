/*
 * Sends account-change requests for the logged-in user through LoginKit's post and turns each
 * answer into the app's BasicResponse callback. Every public method passes request a path and
 * alternating key and value form arguments. All of them except checkPhone and findPwd also add the
 * current token. The check calls can yield a CheckBean carrying the server's secret, and findPwd
 * and changePwd each take a secret argument.
 */
package com.quaveza.gcenter.login.api;

import android.content.Context;

import com.norvarel.open.biz.login.LoginKit;
import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.login.api.bean.CheckBean;

import org.json.JSONObject;

/**
 * Account calls of the logged-in user to the login server.
 */
public class GCLoginApi {

    /**
     * The cast is unchecked. Whenever the answer data has a "secret" key, a CheckBean is stored as
     * T, whatever T the caller declared. A caller expecting CheckBean gets null data when that key
     * is absent.
     */
    @SuppressWarnings("unchecked")
    private static <T> void request(String path, final IRequestCallback<BasicResponse<T>> callback, Object... form) {
        LoginKit.get().post(path, new LoginKit.Answer() {
            @Override
            public void onData(JSONObject data, String message) {
                BasicResponse<T> response = new BasicResponse<>();
                response.message = message;
                if (data != null && data.has("secret")) {
                    response.data = (T) new CheckBean(data.optString("secret"));
                }
                // onSuccess runs even when data is null or lacks a secret. Only message is always
                // filled in.
                callback.onSuccess(response);
            }

            @Override
            public void onFailed(int code, String message) {
                callback.onFailed(new BasicApiException(code, message));
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        }, form);
    }

    /**
     * Read at call time, so the token belongs to whichever user GCUserInfoManager holds when the
     * request is made.
     */
    private static String token() {
        return GCUserInfoManager.get().getToken();
    }

    public static void bindPhone(Context context, String vCode, String phone, IRequestCallback<BasicResponse<Object>> callback) {
        request("/user/bind_phone", callback, "token", token(), "phone", phone, "code", vCode);
    }

    public static void unbindPhone(Context context, String phone, String vCode, IRequestCallback<BasicResponse<Object>> callback) {
        request("/user/unbind_phone", callback, "token", token(), "phone", phone, "code", vCode);
    }

    public static void bindPwd(Context context, String pwd, IRequestCallback<BasicResponse<Object>> callback) {
        request("/user/bind_pwd", callback, "token", token(), "pwd", pwd);
    }

    public static void checkPhone(Context context, String phone, String vCode, IRequestCallback<BasicResponse<CheckBean>> callback) {
        // Sends no token, unlike the bind, unbind and change calls, so it works without a
        // logged-in user.
        request("/user/check_phone", callback, "phone", phone, "code", vCode);
    }

    public static void findPwd(Context context, String pwd, String secret, IRequestCallback<BasicResponse<Object>> callback) {
        request("/user/find_pwd", callback, "pwd", pwd, "secret", secret);
    }

    public static void checkOlderPwd(Context context, String pwd, IRequestCallback<BasicResponse<CheckBean>> callback) {
        request("/user/check_pwd", callback, "token", token(), "pwd", pwd);
    }

    public static void changePwd(Context context, String pwd, String secret, IRequestCallback<BasicResponse<Object>> callback) {
        request("/user/change_pwd", callback, "token", token(), "pwd", pwd, "secret", secret);
    }
}
