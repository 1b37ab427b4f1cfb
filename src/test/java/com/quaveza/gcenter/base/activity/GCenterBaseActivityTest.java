/*
 * Checks that GCenterBaseActivity resolves its own resources in English while the application runs
 * under a French configuration, and that its handler passes messages to handleMessage.
 */
package com.quaveza.gcenter.base.activity;

import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class GCenterBaseActivityTest {

    /**
     * Records each message's what code and returns true to mark it handled.
     */
    public static class Host extends GCenterBaseActivity {
        final List<Integer> handled = new ArrayList<>();

        @Override
        public boolean handleMessage(Message msg) {
            handled.add(msg.what);
            return true;
        }
    }

    @Test
    public void startsInEnglishAndHandlesMessages() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        Host host = controller.get();
        // The fr qualifier applies to the application, so an English result for the activity comes
        // from the activity's own context.
        assertEquals("fr", host.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("en", host.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // sendEmptyMessage posts to the main looper; idling it delivers message 7 exactly once.
        host.handler.sendEmptyMessage(7);
        ShadowLooper.idleMainLooper();
        assertEquals(1, host.handled.size());
        assertEquals(7, (int) host.handled.get(0));
    }
}
