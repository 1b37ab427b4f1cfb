/*
 * A single init hook taking a Context and a Bundle.
 */
package com.quaveza.gcenter.sdk.ads;

import android.content.Context;
import android.os.Bundle;

public interface IDsproxyDelegate {
    void init(Context context, Bundle bundle);
}
