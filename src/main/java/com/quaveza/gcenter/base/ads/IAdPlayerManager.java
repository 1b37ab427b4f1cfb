/*
 * Contract for an ad player that is initialised with a context.
 */
package com.quaveza.gcenter.base.ads;

import android.content.Context;

public interface IAdPlayerManager {
    void init(Context context);
}
