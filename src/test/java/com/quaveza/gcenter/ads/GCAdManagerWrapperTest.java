/*
 * Drives GCAdManagerWrapper through its IAdManager.LotAd and IAdManager faces after init with a
 * lot_app_id config, recording callback events as strings. The reward test shows the n and m
 * counts in the data bundle deciding whether a call plays: with n 1 and m 100 the first call is
 * refused and the second plays in full, while n 0 and m -1 is refused. An empty slot skips loading
 * and goes straight to the incentive screen, and a banner needs a container to load into.
 */
package com.quaveza.gcenter.ads;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.quaveza.gcenter.base.ads.IAdManager;
import com.quaveza.gcenter.sdk.interfaces.IAdBannerCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class GCAdManagerWrapperTest {

    private final List<String> events = new ArrayList<>();
    /**
     * A fully set-up activity, so the ad views have a live window context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Only lot_app_id is configured; the tests below rely on no other key.
     */
    private IAdManager.LotAd init() {
        GCAdManagerWrapper wrapper = new GCAdManagerWrapper();
        Bundle config = new Bundle();
        config.putString("lot_app_id", "app1");
        wrapper.init(RuntimeEnvironment.getApplication(), config);
        return wrapper;
    }

    private IAdRewardVideoCallBack video() {
        return new IAdRewardVideoCallBack() {
            public void onAdLoadStart() { events.add("start"); }
            public void onAdLoadSuccess() { events.add("loaded"); }
            public void onAdShow() { events.add("show"); }
            public void onAdComplete() { events.add("complete"); }
            public void onAdClose() { events.add("close"); }
            public void onAdError(String msg) { events.add("error " + msg); }
        };
    }

    /**
     * Bundle with keys n and m, passed as the data the reward calls are counted against.
     */
    private static Bundle counts(int n, int m) {
        Bundle bundle = new Bundle();
        bundle.putInt("n", n);
        bundle.putInt("m", m);
        return bundle;
    }

    @Test
    public void rewardVideoIsCountedThenPlayed() {
        IAdManager.LotAd ads = init();
        ads.showRewardVideoAd(activity, "slot-1", "video", null, counts(1, 100), video());
        // No start event precedes the refusal, so the decision is taken before any load.
        assertEquals("[error 本次不展示视频]", events.toString());
        events.clear();
        ads.showRewardVideoAd(activity, "slot-1", "video", null, counts(1, 100), video());
        // The events of a played video appear only after the main looper runs.
        ShadowLooper.idleMainLooper();
        assertEquals("[start, loaded, show, complete, close]", events.toString());
        events.clear();
        // n 0 with a negative m is refused as well.
        ads.showRewardVideoAd(activity, "slot-1", "video", null, counts(0, -1), video());
        assertEquals("[error 本次不展示视频]", events.toString());
    }

    @Test
    public void missingSlotFallsBackToIncentiveScreen() {
        init().showRewardVideoAd(activity, "", "video", null, counts(0, 100), video());
        // No loaded event: without a slot there is no ad object, yet show, complete and close
        // still arrive.
        assertEquals("[start, show, complete, close]", events.toString());
    }

    @Test
    public void bannerLoadsIntoContainerOrFails() {
        IAdBannerCallBack banner = new IAdBannerCallBack() {
            public void onAdLoadStart() { events.add("start"); }
            public void onAdLoadSuccess() { events.add("loaded"); }
            public void onAdLoadFailure(String msg) { events.add("failure " + msg); }
            public void onADExposed() { events.add("exposed"); }
            public void onAdClick() { events.add("click"); }
            public void onAdFailed(String msg) { events.add("failed " + msg); }
        };
        IAdManager ads = (IAdManager) init();
        // A null container fails at once with a failure message and no start event.
        ads.loadBannerAd(false, null, "banner-1", "b", null, new int[]{320, 50}, banner);
        assertEquals("[failure banner container null exception]", events.toString());
        events.clear();
        FrameLayout container = new FrameLayout(activity);
        ads.loadBannerAd(false, container, "banner-1", "b", null, new int[]{320, 50}, banner);
        ShadowLooper.idleMainLooper();
        // Failing with the event log makes a missing view easier to trace than a bare count check.
        if (container.getChildCount() == 0) fail("banner not bound: " + events);
        // Only the first two events are pinned; exposure may follow them.
        assertEquals("start", events.get(0));
        assertEquals("loaded", events.get(1));
    }
}
