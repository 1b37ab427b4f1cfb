// Stand-in for the Adjust SDK's ad id callback (the SDK is not served by any registry).
package com.adjust.sdk;

public interface OnDeviceIdsRead {
    void onGoogleAdIdRead(String googleAdId);
}
