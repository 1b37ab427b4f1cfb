/*
 * Immutable result of a login: member id, token and whether the account is a guest. LoginKit
 * builds it from the member_id, token and guest fields.
 */
package com.norvarel.open.biz.account;

public class UserModel {
    private final String memberId;
    private final String token;
    private final boolean guestMode;

    public UserModel(String memberId, String token, boolean guestMode) {
        this.memberId = memberId;
        this.token = token;
        this.guestMode = guestMode;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getToken() {
        return token;
    }

    public boolean isGuestMode() {
        return guestMode;
    }
}
