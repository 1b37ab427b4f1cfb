/*
 * Eight numbered steps share one activity and run in a fixed order, each printing one result line.
 * The download step makes its own temporary directory and local HTTP server. The login and
 * password steps need the local login server started, and its URL placed in the system property
 * LoginKit reads, before any dialog sends a request; the server is stopped only after both steps.
 * LoginKit answers and other work posted to the main looper run only while idle pumps the looper,
 * so the steps that wait for such work call idle after their clicks.
 */
package example;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.adjust.sdk.Adjust;
import com.norvarel.framework.core.security.MD5Utils;
import com.norvarel.framework.http.support.BreakPointFile;
import com.norvarel.open.biz.login.LoginKit;
import com.quaveza.gcenter.ads.GCAdManagerWrapper;
import com.quaveza.gcenter.base.debug.GCDebugHelper;
import com.quaveza.gcenter.base.helper.GCDomainHelper;
import com.quaveza.gcenter.base.proxy.GCFunAdjustProxy;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.common.utils.permission.GCPermissionConfig;
import com.quaveza.gcenter.login.R;
import com.quaveza.gcenter.login.dialogs.GCLoginDialog;
import com.quaveza.gcenter.login.dialogs.PwdSetDialog;
import com.quaveza.gcenter.sdk.GCParams;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import loginserver.LoginServer;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each job of the library once, as an app would, and prints what it got. Robolectric hosts
 * the Android parts; the login server stand-in from stubs/ answers the login calls.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * Built once per test instance; setup() takes it through create, start and resume, and every
     * step below hands it to the SDK or shows its dialogs on it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Pumps the main looper every 20 ms of wall-clock time until millis have passed, so idle(1000)
     * runs about 50 rounds. The real sleep lets OkHttp threads finish their calls, and the next
     * idle runs whatever they posted back to the main thread.
     */
    private static void idle(long millis) throws Exception {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void run() throws Exception {
        // The partial file is named with the MD5 of the same key that is passed to BreakPointFile.
        // It already holds the 7 bytes of "Hello, ", which match the offset 7 and the Range header
        // bytes=7-.
        File dir = Files.createTempDirectory("download").toFile();
        Files.write(new File(dir, MD5Utils.getMD5Code("hello-key")).toPath(), "Hello, ".getBytes());
        try (MockWebServer web = new MockWebServer()) {
            // 206 Partial Content carrying the rest of the text, as a server answers a range
            // request.
            web.enqueue(new MockResponse().setResponseCode(206).setBody("resumed world"));
            // The anonymous subclass supplies only onError, which prints the failure.
            BreakPointFile download = new BreakPointFile("hello-key", dir.getPath(), "hello.txt", 7) {
                public void onError(Call call, Exception e, int id) {
                    System.out.println("download error: " + e);
                }
            };
            // Runs the request synchronously on this thread and hands the response to
            // BreakPointFile with id 0; the returned file is printed whole, so the line shows both
            // the stored prefix and the received part.
            File file = download.parseNetworkResponse(new OkHttpClient().newCall(new Request.Builder()
                    .url(web.url("/hello.txt")).header("Range", "bytes=7-").build()).execute(), 0);
            System.out.println("1. download: " + new String(Files.readAllBytes(file.toPath())));
        }

        // Step 2 goes through the proxy singleton: init with a token, one event, then the id and
        // the events Adjust recorded.
        GCFunAdjustProxy.get().initAdjust(activity, "example-token");
        GCFunAdjustProxy.get().sendAdjustEvent("evt-start");
        System.out.println("2. adjust: id " + GCFunAdjustProxy.get().getAdjustId() + ", events " + Adjust.getTrackedEvents());

        // Debug mode is set before showErrorMsg; ShadowDialog then reports the newest dialog
        // Robolectric saw.
        GCenterSDK.getInstance().setDebugModel(true);
        GCDebugHelper.showErrorMsg(activity, "1001", "Example", "a debug message");
        System.out.println("3. debug dialog showing: " + ShadowDialog.getLatestDialog().isShowing());

        // The domain must be chosen before getDomainHost reads it; LoginKit also builds its
        // default base URL from getDomainHost(false).
        GCDomainHelper.init(GCParams.GCDomain.DOMAIN_HYX);
        System.out.println("4. domain: " + GCDomainHelper.getDomainHost(false));

        // The list holds the single camera permission name.
        System.out.println("5. permission: " + GCPermissionConfig.get().findDescriptionByName(
                new ArrayList<>(Collections.singletonList(Manifest.permission.CAMERA))));

        // The property is set before the login click because LoginKit reads it on every post, and
        // otherwise falls back to https plus the domain host.
        LoginServer server = new LoginServer().start();
        System.setProperty(LoginKit.SERVER_PROPERTY, server.url());
        // The returned id is typed below as the account, with the same password.
        String memberId = server.addUser("secret12");
        GCLoginDialog login = new GCLoginDialog(activity, 3, 9);
        login.show();
        // Lets the shown dialog settle before its account and password fields are looked up and
        // filled.
        idle(100);
        ((EditText) login.findViewById(R.id.view_account_edit)).setText(memberId);
        ((EditText) login.findViewById(R.id.view_pwd)).setText("secret12");
        // The agreement box is ticked before the login button is pressed.
        login.findViewById(R.id.cbox_agree).performClick();
        login.findViewById(R.id.btn_login).performClick();
        // One second covers the network round trip and the main-thread answer from LoginKit.
        idle(1000);
        // Prints the member id GCUserInfoManager now holds and whether the login dialog closed.
        System.out.println("6. login list: logged in as " + GCUserInfoManager.get().getMemberId()
                + ", screen closed: " + !login.isShowing());
        // Step 7 types a new password and confirms; the latest toast is the dialog's visible
        // result.
        PwdSetDialog set = new PwdSetDialog(activity);
        set.show();
        ((EditText) set.findViewById(R.id.view_pwd)).setText("newpass1");
        set.findViewById(R.id.btn_confirm).performClick();
        idle(1000);
        System.out.println("7. set password dialog: " + ShadowToast.getTextOfLatestToast());
        // Stopped only after step 7, so both dialogs could reach the server.
        server.stop();

        // The wrapper is initialised with the application and an app-id bundle before any ad is
        // requested.
        GCAdManagerWrapper ads = new GCAdManagerWrapper();
        Bundle config = new Bundle();
        config.putString("lot_app_id", "example-app");
        ads.init(activity.getApplication(), config);
        Bundle counts = new Bundle();
        counts.putInt("m", 100);
        // Each callback prints its stage, so the output shows which stages the wrapper reports and
        // in what order.
        ads.showRewardVideoAd(activity, "slot-1", "video", null, counts, new IAdRewardVideoCallBack() {
            public void onAdLoadStart() { System.out.println("8. ad: load start"); }
            public void onAdLoadSuccess() { System.out.println("8. ad: loaded"); }
            public void onAdShow() { System.out.println("8. ad: show"); }
            public void onAdComplete() { System.out.println("8. ad: complete"); }
            public void onAdClose() { System.out.println("8. ad: close"); }
            public void onAdError(String msg) { System.out.println("8. ad: error " + msg); }
        });
        // A short pump so callbacks posted to the main thread print before the test ends.
        idle(100);
    }
}
