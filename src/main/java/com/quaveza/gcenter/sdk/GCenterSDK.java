/*
 * Process-wide singleton holding a debug flag and a client id. Both are plain fields with no
 * locking, false and null until set.
 */
package com.quaveza.gcenter.sdk;

public class GCenterSDK {

    private static final GCenterSDK INSTANCE = new GCenterSDK();

    private boolean debugModel;

    private String clientId;

    public static GCenterSDK getInstance() {
        return INSTANCE;
    }

    public boolean isDebugModel() {
        return debugModel;
    }

    public void setDebugModel(boolean debugModel) {
        this.debugModel = debugModel;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
