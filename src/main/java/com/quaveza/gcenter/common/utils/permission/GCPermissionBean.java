package com.quaveza.gcenter.common.utils.permission;

/**
 * One Android permission, its group and how often the user denied it.
 */
public class GCPermissionBean {

    /**
     * The count is stored as one digit, so it stops at 9.
     */
    private static final int MAX_DENY_TIMES = 9;

    private final int permissionId;

    private final String key;

    private final String groupName;

    private final int groupId;

    private final String desc;

    private int userDenyTimes;

    public GCPermissionBean(int permissionId, String key, String groupName, int groupId, String desc) {
        this.permissionId = permissionId;
        this.key = key;
        this.groupName = groupName;
        this.groupId = groupId;
        this.desc = desc;
    }

    public String getKey() {
        return key;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getUserDenyTimes() {
        return userDenyTimes;
    }

    public void setUserDenyTimes(int userDenyTimes) {
        this.userDenyTimes = Math.max(0, Math.min(MAX_DENY_TIMES, userDenyTimes));
    }

    public void denyPermission() {
        setUserDenyTimes(userDenyTimes + 1);
    }
}
