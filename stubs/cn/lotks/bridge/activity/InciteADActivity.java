// Stand-in for the lot ad SDK's incentive-video screen (the SDK is not served by any registry).
// It plays no video: a live activity gets show, complete, reward and close at once, in that
// order; a missing or finishing one gets a video failure.
package cn.lotks.bridge.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.lotks.bridge.listener.InciteVideoListener;

public class InciteADActivity extends Activity {

    public static void showInciteVideo(Activity activity, String slotId, Bundle extras, InciteVideoListener listener) {
        Bundle bundle = extras == null ? new Bundle() : new Bundle(extras);
        bundle.putString("adslotid", slotId == null ? bundle.getString("adslotid", "") : slotId);
        if (activity == null || activity.isFinishing()) {
            bundle.putString("msg", "页面不可用");
            listener.onVideoFail(bundle);
            return;
        }
        listener.onADShow(bundle);
        listener.onVideoComplete(bundle);
        listener.onReward(bundle);
        listener.onADClose(bundle);
    }
}
