/*
 * Checks which rows GCLoginDialog's list shows for each login way, comparing the view types of the
 * laid-out children with the matching Common.CONFIG row. It also covers switching ways through the
 * icon row and the back arrow, ways that open as another way, the agreement box that gates account
 * login, and a refused history login that offers the other way. idle() must follow every change so
 * the list has children to inspect.
 */
package com.quaveza.gcenter.login.dialogs;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.quaveza.gcenter.Wait;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.login.LoginTestBase;
import com.quaveza.gcenter.login.R;
import com.quaveza.gcenter.login.common.Common;
import com.quaveza.gcenter.login.manager.GCLoginHistoryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginRvAdapterTest extends LoginTestBase {

    private GCLoginDialog dialog;
    private RecyclerView list;

    private LoginRvAdapter show(int way, int qttWay) {
        dialog = new GCLoginDialog(activity, way, qttWay);
        dialog.show();
        list = dialog.findViewById(R.id.rv_login);
        idle();
        return (LoginRvAdapter) list.getAdapter();
    }

    /**
     * RecyclerView adds its children during layout, so after the looper drains the list is
     * measured 1080 px wide and at most 4000 px tall, then laid out by hand.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * Only attached children are counted, so rows beyond the 4000 px layout height would not
     * appear here.
     */
    private int[] shown() {
        int[] types = new int[list.getChildCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = list.getChildViewHolder(list.getChildAt(i)).getItemViewType();
        }
        return types;
    }

    private View find(int id) {
        return list.findViewById(id);
    }

    @Test
    public void switchesWaysAndGoesBack() throws Exception {
        LoginRvAdapter adapter = show(9, 9);
        assertArrayEquals(Common.CONFIG[9], shown());
        assertEquals(View.INVISIBLE, find(R.id.img_back).getVisibility());
        ViewGroup icons = (ViewGroup) find(R.id.ll_sw_icon);
        assertEquals(2, icons.getChildCount());
        // The first of the two icons switches to way 3 and makes the back arrow visible; back then
        // returns to way 9.
        icons.getChildAt(0).performClick();
        idle();
        assertEquals(3, adapter.getCurrentLoginWay());
        assertArrayEquals(Common.CONFIG[3], shown());
        assertEquals(View.VISIBLE, find(R.id.img_back).getVisibility());
        find(R.id.img_back).performClick();
        idle();
        assertEquals(9, adapter.getCurrentLoginWay());
        find(R.id.img_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void oneKeyWayFallsBackWithoutCarrierNumber() {
        // Ways 2, 17 and 99 open as ways 1, 9 and 3 respectively.
        assertEquals(1, show(2, 2).getCurrentLoginWay());
        assertEquals(9, show(17, 17).getCurrentLoginWay());
        assertEquals(3, show(99, 99).getCurrentLoginWay());
    }

    @Test
    public void accountLoginNeedsPrivacyConsent() throws Exception {
        final String memberId = server.addUser("abc12345");
        show(3, 3);
        ((EditText) find(R.id.view_account_edit)).setText(memberId);
        ((EditText) find(R.id.view_pwd)).setText("abc12345");
        // With the agreement box unchecked, the click only raises the protocol toast, and does so
        // synchronously, so it can be read at once.
        find(R.id.btn_login).performClick();
        assertEquals(activity.getString(R.string.gc_login_protocol_check), ShadowToast.getTextOfLatestToast());
        find(R.id.cbox_agree).performClick();
        find(R.id.btn_login).performClick();
        Wait.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return memberId.equals(GCUserInfoManager.get().getMemberId());
            }
        });
        assertFalse(dialog.isShowing());
    }

    @Test
    public void historyLoginRefusedThenOtherWayShowsConfiguredWay() throws Exception {
        String memberId = server.addUser("abc12345");
        // The history holds a password that differs from the server's, so the history login fails
        // with the account error and the way stays 11. The other-login link then shows way 9, the
        // second show argument.
        GCLoginHistoryManager.get().updatePwd(memberId, memberId, null, "old12345");
        LoginRvAdapter adapter = show(11, 9);
        assertArrayEquals(Common.CONFIG[11], shown());
        find(R.id.tv_login).performClick();
        awaitToast(R.string.gc_login_account_phone_error);
        assertEquals(11, adapter.getCurrentLoginWay());
        find(R.id.tv_other_login).performClick();
        idle();
        assertArrayEquals(Common.CONFIG[9], shown());
    }
}
