/*
 * Every public request goes through request, which wraps the caller's callback in an Answer and
 * calls post. post sends a form over the shared OkHttp client, and deliver turns the outcome into
 * an Answer call on the main thread. Successful results go into a GeneralResponse with its message
 * and data filled; its code field is left at 0. Each request supplies a Parser that maps the
 * answer's data object to a model.
 */
package com.norvarel.open.biz.login;

import android.content.Context;

import com.norvarel.framework.http.okhttp.OkHttpUtils;
import com.norvarel.open.biz.account.UserModel;
import com.norvarel.open.biz.login.callback.IRequestCallback;
import com.norvarel.open.biz.login.model.ImageCaptchaModel;
import com.norvarel.open.biz.login.model.SmsCaptchaModel;
import com.norvarel.open.biz.login.repository.GeneralResponse;
import com.norvarel.open.biz.login.repository.LoginApiException;
import com.quaveza.gcenter.base.helper.GCDomainHelper;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Client of the login server: captchas and logins. The server is the one named by the system
 * property gcenter.login.server, else https:// and the current game API domain.
 */
public class LoginKit {

    /**
     * Read on each post, so setting it at run time redirects later requests; the value plus the
     * path forms the URL, as base + "/login/account".
     */
    public static final String SERVER_PROPERTY = "gcenter.login.server";

    /**
     * Eagerly created singleton; its one OkHttpClient is shared by all requests.
     */
    private static final LoginKit INSTANCE = new LoginKit();

    private final OkHttpClient client = new OkHttpClient();

    public static LoginKit get() {
        return INSTANCE;
    }

    /**
     * The server's answer on the main thread: its data when its code is 0, else the code and
     * message (code -1 when the server could not be reached), or the cancel.
     */
    public interface Answer {
        void onData(JSONObject data, String message);

        void onFailed(int code, String message);

        void onCancel();
    }

    /**
     * Maps the data object of a code-0 answer to a model; it runs on the main thread.
     */
    private interface Parser<T> {
        T parse(JSONObject data);
    }

    /**
     * Posts the form (name, value, name, value...) to path off the main thread.
     */
    public void post(String path, final Answer answer, Object... form) {
        // Pairs are read two at a time: a trailing name without a value is dropped, and a null
        // value is sent as the empty string. For example ("a", 1, "b") sends only a=1.
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i + 1 < form.length; i += 2) {
            body.add(String.valueOf(form[i]), form[i + 1] == null ? "" : String.valueOf(form[i + 1]));
        }
        String base = System.getProperty(SERVER_PROPERTY, "https://" + GCDomainHelper.getDomainHost(false));
        Request request = new Request.Builder().url(base + path).post(body.build()).build();
        // enqueue runs the call on OkHttp's dispatcher threads; both outcomes go through deliver.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                deliver(answer, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The HTTP status is not checked, so any body that is valid JSON is read as an
                // answer. A missing or non-JSON body lands in the catch below, and
                // try-with-resources closes the body.
                try (ResponseBody responseBody = response.body()) {
                    deliver(answer, new JSONObject(responseBody.string()), null);
                } catch (Exception e) {
                    // Wrapping gives the IOException the cause's toString as its message, so
                    // onFailed(-1, "org.json.JSONException: ...") follows.
                    deliver(answer, null, new IOException(e));
                }
            }
        });
    }

    /**
     * Decides on the main thread, in this order: an IOException whose message is exactly
     * "Canceled", as OkHttp reports a cancelled call, becomes onCancel; any other exception
     * becomes onFailed(-1, message); a body whose code is missing or nonzero becomes onFailed with
     * that code, a missing code reading as -1; otherwise onData gets the data object and message.
     * For example {"code":1002,"message":"bad pwd"} gives onFailed(1002, "bad pwd").
     */
    private static void deliver(final Answer answer, final JSONObject body, final IOException e) {
        OkHttpUtils.getInstance().getDelivery().execute(new Runnable() {
            @Override
            public void run() {
                if (e != null && "Canceled".equals(e.getMessage())) {
                    answer.onCancel();
                } else if (e != null) {
                    answer.onFailed(-1, e.getMessage());
                } else if (body.optInt("code", -1) != 0) {
                    answer.onFailed(body.optInt("code", -1), body.optString("message"));
                } else {
                    answer.onData(body.optJSONObject("data"), body.optString("message"));
                }
            }
        });
    }

    /**
     * Adapts an Answer to IRequestCallback: data is parsed and wrapped with the message, failures
     * become LoginApiException with the same code, and cancels pass straight through.
     */
    private <T> void request(String path, final IRequestCallback<GeneralResponse<T>> callback,
                             final Parser<T> parser, Object... form) {
        post(path, new Answer() {
            @Override
            public void onData(JSONObject data, String message) {
                GeneralResponse<T> response = new GeneralResponse<>();
                response.message = message;
                response.data = parser.parse(data);
                callback.onSuccess(response);
            }

            @Override
            public void onFailed(int code, String message) {
                callback.onFailed(new LoginApiException(code, message));
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        }, form);
    }

    /**
     * Sends phone and way; the answer's id and base64 fill the model, or 0 and the empty string
     * when absent.
     */
    public void getImageCaptcha(Context context, String phone, int way,
                                IRequestCallback<GeneralResponse<ImageCaptchaModel>> callback) {
        request("/captcha/image", callback, new Parser<ImageCaptchaModel>() {
            @Override
            public ImageCaptchaModel parse(JSONObject data) {
                ImageCaptchaModel model = new ImageCaptchaModel();
                model.id = data.optInt("id");
                model.base64 = data.optString("base64");
                return model;
            }
        }, "phone", phone, "way", way);
    }

    /**
     * The typed image code goes out as img_code and the captcha id as img_id; the answer's data is
     * not read.
     */
    public void getSmsCaptcha(Context context, String phone, int way, String imageCode, int imageCaptchaId,
                              IRequestCallback<GeneralResponse<SmsCaptchaModel>> callback) {
        request("/captcha/sms", callback, new Parser<SmsCaptchaModel>() {
            @Override
            public SmsCaptchaModel parse(JSONObject data) {
                return new SmsCaptchaModel();
            }
        }, "phone", phone, "way", way, "img_code", imageCode, "img_id", imageCaptchaId);
    }

    public void loginByCaptcha(Context context, String phone, String code, int imageCaptchaId,
                               IRequestCallback<GeneralResponse<UserModel>> callback) {
        // Both logins share the USER parser.
        request("/login/captcha", callback, USER, "phone", phone, "code", code, "img_id", imageCaptchaId);
    }

    public void loginByPwd(Context context, String account, String pwd,
                           IRequestCallback<GeneralResponse<UserModel>> callback) {
        request("/login/account", callback, USER, "account", account, "pwd", pwd);
    }

    /**
     * Missing fields become empty strings and false.
     */
    private static final Parser<UserModel> USER = new Parser<UserModel>() {
        @Override
        public UserModel parse(JSONObject data) {
            return new UserModel(data.optString("member_id"), data.optString("token"), data.optBoolean("guest"));
        }
    };
}
