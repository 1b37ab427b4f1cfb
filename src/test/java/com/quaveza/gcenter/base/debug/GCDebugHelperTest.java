/*
 * Checks that GCDebugHelper shows dialogs and toasts only while GCenterSDK's debug mode is on. The
 * dialog's first line reads the title with the code in brackets and its second the message, and
 * cancelDialog closes a dialog by its code. The WeChat notices reuse the same dialog layout, and
 * toasts stop once the activity is finishing.
 */
package com.quaveza.gcenter.base.debug;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaveza.gcenter.sdk.GCenterSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GCDebugHelperTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Debug mode is global SDK state; switching it off after each test keeps it from leaking into
     * others.
     */
    @After
    public void release() {
        GCenterSDK.getInstance().setDebugModel(false);
    }

    /**
     * Returns the text of child index line inside the first child of the dialog's content view,
     * where each child is one text line.
     */
    private static String text(Dialog dialog, int line) {
        ViewGroup root = (ViewGroup) dialog.findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(line)).getText().toString();
    }

    @Test
    public void showsAndCancelsErrorsOnlyInDebugMode() {
        GCDebugHelper.showErrorMsg(activity, "1001", "title", "message");
        GCDebugHelper.toastMsg(activity, "hidden");
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());

        GCenterSDK.getInstance().setDebugModel(true);
        GCDebugHelper.showErrorMsg(activity, "1001", "title", "message");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("title (1001)", text(dialog, 0));
        assertEquals("message", text(dialog, 1));
        GCDebugHelper.cancelDialog("1001");
        assertFalse(dialog.isShowing());

        // With a null app id, the notice says it is unset, names the package and ends with the
        // error text.
        GCDebugHelper.noticeWxLoginError(activity, null, "denied");
        String notice = text(ShadowDialog.getLatestDialog(), 1);
        assertTrue(notice.contains("未设置") && notice.contains(activity.getPackageName()) && notice.endsWith("denied"));
        GCDebugHelper.noticeBindWxWithdrawError(activity, "no wallet");
        assertEquals("no wallet", text(ShadowDialog.getLatestDialog(), 1));

        GCDebugHelper.toastMsg(activity, "shown");
        assertEquals("shown", ShadowToast.getTextOfLatestToast());
        activity.finish();
        // A finishing activity gets no toast, so the latest text is still shown.
        GCDebugHelper.toastMsg(activity, "late");
        assertEquals("shown", ShadowToast.getTextOfLatestToast());
    }
}
