/*
 * Immutable value for one permission group: the constructor sets its id, name, description, icon
 * resource and title resource once, and only the id, name and description have getters.
 */
package com.quaveza.gcenter.common.utils.permission;

/**
 * A group of permissions shown to the user under one name, description and icon.
 */
public class GCPermissionGroup {

    private final int groupId;

    private final String groupName;

    private final String groupDesc;

    private final int iconRes;

    private final int titleRes;

    public GCPermissionGroup(int groupId, String groupName, String groupDesc, int iconRes, int titleRes) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupDesc = groupDesc;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupDesc() {
        return groupDesc;
    }
}
