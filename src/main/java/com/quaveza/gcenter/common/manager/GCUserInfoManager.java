package com.quaveza.gcenter.common.manager;

/**
 * The logged-in user; the account name is the member id the server gave.
 */
public class GCUserInfoManager {

    private static final GCUserInfoManager INSTANCE = new GCUserInfoManager();

    private String memberId;
    private String token;

    public static GCUserInfoManager get() {
        return INSTANCE;
    }

    public void setUser(String memberId, String token) {
        this.memberId = memberId;
        this.token = token;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getAccount() {
        return memberId;
    }

    public String getToken() {
        return token;
    }
}
