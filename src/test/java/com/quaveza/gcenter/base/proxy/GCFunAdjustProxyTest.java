package com.quaveza.gcenter.base.proxy;

import android.os.Looper;

import com.adjust.sdk.Adjust;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GCFunAdjustProxyTest {

    @Test
    public void eventsAndIdsFlowOnlyAfterInit() {
        GCFunAdjustProxy proxy = GCFunAdjustProxy.get();
        proxy.initAdjust(RuntimeEnvironment.getApplication(), "");
        proxy.sendAdjustEvent("before");
        assertEquals("", proxy.getAdjustId());
        assertFalse(Adjust.getTrackedEvents().contains("before"));

        proxy.initAdjust(RuntimeEnvironment.getApplication(), "app-token");
        proxy.sendAdjustEvent("evt01");
        proxy.sendAdjustEvent("");
        proxy.adjustPause();
        proxy.adjustResume();
        assertEquals(1, Adjust.getTrackedEvents().size());
        assertTrue(Adjust.getTrackedEvents().contains("evt01"));
        assertEquals(32, proxy.getAdjustId().length());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(36, proxy.getGoogleAdid().length());
    }
}
