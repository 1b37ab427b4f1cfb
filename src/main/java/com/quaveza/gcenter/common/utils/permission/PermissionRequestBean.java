package com.quaveza.gcenter.common.utils.permission;

/**
 * One permission that the app asks for.
 */
public class PermissionRequestBean {

    private final String permission;

    public PermissionRequestBean(String permission) {
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }
}
