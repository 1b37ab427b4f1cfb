/*
 * Keeps one shared table of permission groups and permission entries, and stores how many times
 * the user denied each permission. The constructor builds groups, then entries, then loads stored
 * deny counts, and that order matters because loading writes into entries that must already exist.
 * Deny counts live in one preference string where the character at position i holds the count for
 * permission id i. Lookups by manifest permission name, such as denyPermission,
 * findDescriptionByName and getRequestBeanByGroup, all go through getPermissionBeanByKey. After
 * each denial, the whole string is rebuilt from the entries and written back.
 */
package com.quaveza.gcenter.common.utils.permission;

import android.Manifest;
import android.os.Build;
import android.text.TextUtils;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.utils.GCStringUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * des 权限配置类
 * 权限对应表
 */
public class GCPermissionConfig {
    public static final int GROUP_DEFAULT = -1;    //未知

    /**
     * Groups keyed by group id; a second group with the same id would silently replace the first.
     */
    private HashMap<Integer, GCPermissionGroup> permissionGroups = new HashMap<>();
    /**
     * Entries keyed by permission id, which is also the entry's character position in the stored
     * deny string.
     */
    private HashMap<Integer, GCPermissionBean> permissionBeans = new HashMap<>();

    /**
     * Preference key under which the deny-count string is stored.
     */
    private static final String SHARE_TAG = "GC_PERMISSION_STATE_STR";

    private static final String DEFAULT_STATE = "";
    /**
     * Length of the stored deny string, so only permission ids 0 to 29 can have their counts
     * saved.
     */
    private static final int MAX_SIZE = 30;

    /**
     * Group and description texts are looked up from resources here, so they are fixed once the
     * single instance is built.
     */
    private GCPermissionConfig() {
        initPermissionGroup();
        initPermission();
        initCache();
    }

    /**
     * Each character is turned into a count by subtracting '0': a stored string starting "02"
     * gives READ_CALENDAR (id 1) a count of 2. Positions with no entry, such as 13 to 19, are
     * skipped. When nothing is stored yet, the default of thirty '0' characters leaves every count
     * at 0.
     */
    private void initCache() {
        final String defaultState = getDefaultDenyState();
        String store = PreferenceUtil.getString(App.get(), SHARE_TAG, defaultState);
        char[] permissionCount = store.toCharArray();
        int size = permissionCount.length;
        System.out.println("permission state :" + store);
        for (int i = 0; i < size; i++) {
            GCPermissionBean permission = permissionBeans.get(i);
            if (permission != null) {
                permission.setUserDenyTimes(permissionCount[i] - '0');
            }
        }
    }

    /**
     * 用户拒绝授权
     *
     * @param permission AndroidManifest.xml中权限拼写
     */
    public void denyPermission(final String permission) {
        GCPermissionBean permissionBean = getPermissionBeanByKey(permission);
        if (permissionBean != null) {
            permissionBean.denyPermission();
        }
        // Runs even when the name matched no entry, in which case it rewrites the unchanged state.
        saveDenyStateToLocal();
    }

    private void saveDenyStateToLocal() {
        String current = getCurrentDenyState();
        PreferenceUtil.putString(App.get(), SHARE_TAG, current);
    }

    /**
     * Group ids are 0 to 7, 9 and 10, and they must match the GROUP_ constants used in
     * initPermission. Id 8 gets no group, so a permission placed in it would find no group.
     */
    private void initPermissionGroup() {
        addGroup(new GCPermissionGroup(0,
                GCStringUtils.id2Str(App.get(), R.string.gc_per_group_name_calendar),
                GCStringUtils.id2Str(App.get(), R.string.gc_per_group_desc_calendar),
                R.drawable.gc_icon_permission_calendar, R.drawable.gc_sdk_title_per_calendar));
        addGroup(new GCPermissionGroup(1,
                GCStringUtils.id2Str(App.get(), R.string.gc_per_group_name_contact),
                GCStringUtils.id2Str(App.get(), R.string.gc_per_group_desc_contact),
                R.drawable.gc_icon_permission_contacts, R.drawable.gc_sdk_title_per_contacts));
        addGroup(new GCPermissionGroup(2,
                GCStringUtils.id2Str(App.get(), R.string.gc_per_group_name_location),
                GCStringUtils.id2Str(App.get(), R.string.gc_per_group_desc_location),
                R.drawable.gc_icon_permission_location, R.drawable.gc_sdk_title_per_locate));
        addGroup(new GCPermissionGroup(3,
                GCStringUtils.id2Str(App.get(), R.string.gc_per_group_name_mic),
                GCStringUtils.id2Str(App.get(), R.string.gc_per_group_desc_mic),
                R.drawable.gc_icon_permission_audio, R.drawable.gc_sdk_title_per_mike));
        addGroup(new GCPermissionGroup(4,
                GCStringUtils.id2Str(App.get(), R.string.gc_per_group_name_camera),
                GCStringUtils.id2Str(App.get(), R.string.gc_per_group_desc_camera),
                R.drawable.gc_icon_permission_camera, R.drawable.gc_sdk_title_per_camera));
        addGroup(new GCPermissionGroup(5,
                GCStringUtils.id2Str(App.get(), R.string.gc_per_group_name_phone_state),
                GCStringUtils.id2Str(App.get(), R.string.gc_per_group_desc_phone_state),
                R.drawable.gc_icon_permission_phone_state, R.drawable.gc_sdk_title_per_phone_state));
        addGroup(new GCPermissionGroup(6,
                GCStringUtils.id2Str(App.get(), R.string.gc_per_group_name_call_phone),
                GCStringUtils.id2Str(App.get(), R.string.gc_per_group_desc_call_phone),
                R.drawable.gc_icon_permission_phone_call, R.drawable.gc_sdk_title_per_phone_call));
        addGroup(new GCPermissionGroup(7,
                GCStringUtils.id2Str(App.get(), R.string.gc_per_group_name_call_record),
                GCStringUtils.id2Str(App.get(), R.string.gc_per_group_desc_call_record),
                R.drawable.gc_icon_permission_phone_record, R.drawable.gc_sdk_title_per_phone_record));
        addGroup(new GCPermissionGroup(9,
                GCStringUtils.id2Str(App.get(), R.string.gc_per_group_name_storage),
                GCStringUtils.id2Str(App.get(), R.string.gc_per_group_desc_storage),
                R.drawable.gc_icon_permission_storage, R.drawable.gc_sdk_title_per_store));
        addGroup(new GCPermissionGroup(10,
                GCStringUtils.id2Str(App.get(), R.string.gc_per_group_name_body_sensors),
                GCStringUtils.id2Str(App.get(), R.string.gc_per_group_desc_body_sensors),
                R.drawable.gc_icon_permission_body, R.drawable.gc_sdk_title_per_body));
    }

    /**
     * The values of these constants are the group ids passed to addGroup above.
     */
    private static final int GROUP_CALENDAR = 0;
    private static final int GROUP_CONTACTS = 1;
    private static final int GROUP_LOCATION = 2;
    private static final int GROUP_AUDIO = 3;
    private static final int GROUP_CAMERA = 4;
    private static final int GROUP_PHONE_STATE = 5;
    private static final int GROUP_PHONE_CALL = 6;
    private static final int GROUP_PHONE_LOG = 7;
    private static final int GROUP_SIP = 8;
    private static final int GROUP_SD_CARD = 9;
    private static final int GROUP_BODY = 10;

    /**
     * Permission ids must stay unique and below MAX_SIZE, and must not move, because each id is a
     * position in the stored deny string. Renumbering an entry would give it a count saved for a
     * different permission. Ids 13 to 19 are unused, and their positions are always written as
     * '0'.
     */
    private void initPermission() {
        addPermission(0, Manifest.permission.WRITE_CALENDAR, GCStringUtils.id2Str(App.get(), R.string.gc_per_name_calendar), GROUP_CALENDAR, GCStringUtils.id2Str(App.get(), R.string.gc_per_desc_write_calendar));
        addPermission(1, Manifest.permission.READ_CALENDAR, GCStringUtils.id2Str(App.get(), R.string.gc_per_name_calendar), GROUP_CALENDAR, GCStringUtils.id2Str(App.get(), R.string.gc_per_desc_read_calendar));

        addPermission(2, Manifest.permission.WRITE_CONTACTS, GCStringUtils.id2Str(App.get(), R.string.gc_per_name_contact), GROUP_CONTACTS, GCStringUtils.id2Str(App.get(), R.string.gc_per_desc_write_contact));
        addPermission(3, Manifest.permission.READ_CONTACTS, GCStringUtils.id2Str(App.get(), R.string.gc_per_name_contact), GROUP_CONTACTS, GCStringUtils.id2Str(App.get(), R.string.gc_per_desc_read_contact));
        addPermission(4, Manifest.permission.GET_ACCOUNTS, GCStringUtils.id2Str(App.get(), R.string.gc_per_name_contact), GROUP_CONTACTS, GCStringUtils.id2Str(App.get(), R.string.gc_per_desc_read_contact));

        addPermission(5, Manifest.permission.ACCESS_FINE_LOCATION, GCStringUtils.id2Str(App.get(), R.string.gc_per_name_location), GROUP_LOCATION, GCStringUtils.id2Str(App.get(), R.string.gc_per_desc_access_fine_location));
        addPermission(6, Manifest.permission.ACCESS_COARSE_LOCATION, GCStringUtils.id2Str(App.get(), R.string.gc_per_name_location), GROUP_LOCATION, GCStringUtils.id2Str(App.get(), R.string.gc_per_desc_access_coarse));

        addPermission(7, Manifest.permission.RECORD_AUDIO, GCStringUtils.id2Str(App.get(), R.string.gc_per_name_audio), GROUP_AUDIO, GCStringUtils.id2Str(App.get(), R.string.gc_per_desc_audio));

        addPermission(8, Manifest.permission.CAMERA, GCStringUtils.id2Str(App.get(), R.string.gc_per_name_camera), GROUP_CAMERA, GCStringUtils.id2Str(App.get(), R.string.gc_per_desc_write_camera));

        addPermission(9, Manifest.permission.READ_PHONE_STATE, GCStringUtils.id2Str(App.get(), R.string.gc_per_name_phone), GROUP_PHONE_STATE, GCStringUtils.id2Str(App.get(), R.string.gc_per_desc_phone));

        addPermission(10, Manifest.permission.CALL_PHONE, GCStringUtils.id2Str(App.get(), R.string.gc_per_name_call), GROUP_PHONE_CALL, GCStringUtils.id2Str(App.get(), R.string.gc_per_desc_call_phone));

        addPermission(11, Manifest.permission.READ_CALL_LOG, GCStringUtils.id2Str(App.get(), R.string.gc_per_name_call_record), GROUP_PHONE_LOG, GCStringUtils.id2Str(App.get(), R.string.gc_per_desc_read_call_log));
        addPermission(12, Manifest.permission.WRITE_CALL_LOG, GCStringUtils.id2Str(App.get(), R.string.gc_per_name_call_record), GROUP_PHONE_LOG, GCStringUtils.id2Str(App.get(), R.string.gc_per_desc_write_call_log));

        addPermission(20, Manifest.permission.READ_EXTERNAL_STORAGE, GCStringUtils.id2Str(App.get(), R.string.gc_per_name_storage), GROUP_SD_CARD, GCStringUtils.id2Str(App.get(), R.string.gc_per_desc_read_storage));
        addPermission(21, Manifest.permission.WRITE_EXTERNAL_STORAGE, GCStringUtils.id2Str(App.get(), R.string.gc_per_name_storage), GROUP_SD_CARD, GCStringUtils.id2Str(App.get(), R.string.gc_per_desc_write_storage));

        // BODY_SENSORS is added only on API level 20 and above. On older devices id 22 has no
        // entry, so its position is saved as '0'.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
            addPermission(22, Manifest.permission.BODY_SENSORS, GCStringUtils.id2Str(App.get(), R.string.gc_per_name_body_sensors), GROUP_BODY, GCStringUtils.id2Str(App.get(), R.string.gc_per_desc_write_body_sensors));
    }

    private void addGroup(GCPermissionGroup group) {
        permissionGroups.put(group.getGroupId(), group);
    }

    /**
     * A repeated id throws IllegalArgumentException during construction, which fails the first
     * call to get().
     */
    private void addPermission(int permissionId, String key, String groupName, int groupId, String permissionDesc) {
        if (permissionBeans.containsKey(permissionId)) {
            throw new IllegalArgumentException("不可设置重复的PermissionId，历史版本的PermissionId请保持勿动");
        }
        permissionBeans.put(permissionId, new GCPermissionBean(permissionId, key, groupName, groupId, permissionDesc));
    }

    /**
     * Builds one "group name — group description" line per requested permission, in input order.
     * Names with no entry, or whose group is missing, are left out. Descriptions are not
     * deduplicated: asking for READ_CONTACTS and WRITE_CONTACTS gives the contacts line twice.
     */
    public ArrayList<String> findDescriptionByName(ArrayList<String> permissions) {
        ArrayList<String> descList = new ArrayList<>();
        for (String permission : permissions) {
            GCPermissionBean key = getPermissionBeanByKey(permission);
            if (key == null) {
                continue;
            }
            GCPermissionGroup group = getPermissionGroupById(key.getGroupId());
            if (group == null) {
                continue;
            }
            descList.add(group.getGroupName() + " — " + group.getGroupDesc());
        }
        return descList;
    }

    /**
     * 按Permission分组
     */
    public HashMap<Integer, ArrayList<PermissionRequestBean>> getRequestBeanByGroup(ArrayList<PermissionRequestBean> data) {
        HashMap<Integer, ArrayList<PermissionRequestBean>> beans = new HashMap<>();
        for (PermissionRequestBean datum : data) {
            GCPermissionBean permissionBean = getPermissionBeanByKey(datum.getPermission());
            int groupId = GROUP_DEFAULT;
            if (permissionBean != null) {
                groupId = permissionBean.getGroupId();
            }
            if (beans.containsKey(groupId) && beans.get(groupId) != null) {
                beans.get(groupId).add(datum);
            } else {
                ArrayList<PermissionRequestBean> list = new ArrayList<>();
                list.add(datum);
                beans.put(groupId, list);
            }
        }
        return beans;
    }

    /**
     * Returns null both for an unknown permission and for a known one whose group id has no group.
     */
    public GCPermissionGroup getPermissionGroupByPermission(String permission) {
        GCPermissionBean permissionBean = getPermissionBeanByKey(permission);
        if (permissionBean != null) {
            return getPermissionGroupById(permissionBean.getGroupId());
        }
        return null;
    }

    /**
     * 根据AndroidManifest.xml中请求权限的key获取一个权限bean
     *
     * @param key Permission
     * @return 一个权限bean
     */
    public GCPermissionBean getPermissionBeanByKey(String key) {
        GCPermissionBean permission = null;
        for (GCPermissionBean value : permissionBeans.values()) {
            if (TextUtils.equals(value.getKey(), key)) {
                permission = value;
                break;
            }
        }
        return permission;
    }

    /**
     * Thirty '0' characters, used as the stored string when none has been saved yet.
     */
    private String getDefaultDenyState() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < MAX_SIZE; i++) {
            builder.append('0');
        }
        return builder.toString();
    }

    /**
     * Rebuilds the string that initCache reads, writing each entry's deny count at the position of
     * its id and '0' where no entry exists.
     */
    private String getCurrentDenyState() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < MAX_SIZE; i++) {
            GCPermissionBean permission = permissionBeans.get(i);
            if (permission == null) {
                builder.append('0');
            } else {
                builder.append(permission.getUserDenyTimes());
            }
        }
        return builder.toString();
    }

    /**
     * 获取Group
     *
     * @param groupId group id
     * @return group
     */
    public GCPermissionGroup getPermissionGroupById(int groupId) {
        return permissionGroups.get(groupId);
    }

    /**
     * The holder class builds the instance the first time get() touches it, and the JVM runs that
     * class initialisation only once, even when several threads call get().
     */
    private static class Inner {
        private static final GCPermissionConfig instance = new GCPermissionConfig();
    }

    public static GCPermissionConfig get() {
        return Inner.instance;
    }

}
