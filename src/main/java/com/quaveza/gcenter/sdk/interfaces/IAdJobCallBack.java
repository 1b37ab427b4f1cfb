/*
 * Job-ad events: show, click and close carry a Bundle, while load failure and errors carry only a
 * message.
 */
package com.quaveza.gcenter.sdk.interfaces;

import android.os.Bundle;

public interface IAdJobCallBack {
    void onAdLoadStart();

    void onAdLoadSuccess();

    void onAdLoadFailure(String msg);

    void onAdShow(Bundle bundle);

    void onAdClick(Bundle bundle);

    void onAdClose(Bundle bundle);

    void onAdError(String msg);
}
