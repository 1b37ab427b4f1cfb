/*
 * Checks GCPermissionConfig's mapping of permissions to named groups and descriptions, its count
 * of user denials, and the grouping of request beans. Unknown permissions get no group and no
 * description, and fall into GROUP_DEFAULT when grouped. Denial counts are still seen by a freshly
 * built instance.
 */
package com.quaveza.gcenter.common.utils.permission;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class GCPermissionConfigTest {

    /**
     * Builds a new instance through the private constructor rather than the shared get instance,
     * so any count it reports was kept outside the first object.
     */
    private static GCPermissionConfig reread() throws Exception {
        Constructor<GCPermissionConfig> constructor = GCPermissionConfig.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    @Test
    public void mapsGroupsDescriptionsAndRemembersDenials() throws Exception {
        GCPermissionConfig config = GCPermissionConfig.get();
        GCPermissionGroup camera = config.getPermissionGroupByPermission(Manifest.permission.CAMERA);
        assertEquals("相机", camera.getGroupName());
        // Descriptions come back in input order and skip the unknown name: three permissions give
        // two lines.
        assertEquals(Arrays.asList("相机 — 用于拍摄头像和扫码", "通讯录 — 用于邀请好友和找到已注册的好友"),
                config.findDescriptionByName(new ArrayList<>(Arrays.asList(Manifest.permission.CAMERA, "x.UNKNOWN", Manifest.permission.READ_CONTACTS))));

        config.denyPermission(Manifest.permission.RECORD_AUDIO);
        // Two denials give a count of 2; the unknown name throws nothing, and camera stays at 0.
        config.denyPermission(Manifest.permission.RECORD_AUDIO);
        config.denyPermission("x.UNKNOWN");
        assertEquals(2, reread().getPermissionBeanByKey(Manifest.permission.RECORD_AUDIO).getUserDenyTimes());
        assertEquals(0, reread().getPermissionBeanByKey(Manifest.permission.CAMERA).getUserDenyTimes());

        assertNull(config.getPermissionGroupByPermission("x.UNKNOWN"));
        HashMap<Integer, ArrayList<PermissionRequestBean>> groups = config.getRequestBeanByGroup(new ArrayList<>(Arrays.asList(
                new PermissionRequestBean("x.UNKNOWN"), new PermissionRequestBean(Manifest.permission.ACCESS_FINE_LOCATION),
                new PermissionRequestBean(Manifest.permission.ACCESS_COARSE_LOCATION))));
        assertEquals(1, groups.get(GCPermissionConfig.GROUP_DEFAULT).size());
        // Fine and coarse location share one group, so both beans land in it.
        assertEquals(2, groups.get(config.getPermissionGroupByPermission(Manifest.permission.ACCESS_FINE_LOCATION).getGroupId()).size());
    }
}
