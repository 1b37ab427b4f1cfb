// Stand-in for the lot ad SDK's incentive-video listener (the SDK is not served by any registry).
package cn.lotks.bridge.listener;

import android.os.Bundle;

public interface InciteVideoListener {
    void onReward(Bundle bundle);

    void onADClose(Bundle bundle);

    void onADShow(Bundle bundle);

    void onADClick(Bundle bundle);

    void onVideoComplete(Bundle bundle);

    void onVideoFail(Bundle bundle);
}
