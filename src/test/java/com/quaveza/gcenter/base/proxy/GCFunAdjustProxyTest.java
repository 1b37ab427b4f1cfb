/*
 * Checks GCFunAdjustProxy around Adjust: with an empty app token it reports an empty id, and after
 * init with a token it forwards only non-empty event names and returns Adjust's adid. The Google
 * ad id stays empty until the asynchronous read posted to the main looper has run.
 */
package com.quaveza.gcenter.base.proxy;

import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.OnDeviceIdsRead;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GCFunAdjustProxyTest {

    @Test
    public void handsEventsAndIdsOnOnlyAfterInit() {
        GCFunAdjustProxy proxy = GCFunAdjustProxy.get();
        proxy.initAdjust(RuntimeEnvironment.getApplication(), "");
        assertEquals("", proxy.getAdjustId());

        proxy.initAdjust(RuntimeEnvironment.getApplication(), "app-token");
        proxy.sendAdjustEvent("evt01");
        // An empty event name is dropped, so only evt01 is tracked.
        proxy.sendAdjustEvent("");
        assertEquals(Collections.singletonList("evt01"), Adjust.getTrackedEvents());
        assertEquals(Adjust.getAdid(), proxy.getAdjustId());
        // Still empty because the read's callback has not run yet.
        assertEquals("", proxy.getGoogleAdid());
        final String[] read = new String[1];
        Adjust.getGoogleAdId(RuntimeEnvironment.getApplication(), new OnDeviceIdsRead() {
            @Override
            public void onGoogleAdIdRead(String googleAdId) {
                read[0] = googleAdId;
            }
        });
        // Running the looper delivers the read to both the test's callback and the proxy.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(read[0], proxy.getGoogleAdid());
    }
}
