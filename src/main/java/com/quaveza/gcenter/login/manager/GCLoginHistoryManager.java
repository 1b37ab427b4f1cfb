package com.quaveza.gcenter.login.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * Accounts logged in on this device, latest first, kept for this process.
 */
public class GCLoginHistoryManager {

    private static final GCLoginHistoryManager INSTANCE = new GCLoginHistoryManager();

    private final List<String[]> history = new ArrayList<>();

    public static GCLoginHistoryManager get() {
        return INSTANCE;
    }

    /**
     * Stores the password of the account, moving it to the front; phone may be null.
     */
    public synchronized void updatePwd(String memberId, String account, String phone, String pwd) {
        for (int i = 0; i < history.size(); i++) {
            if (history.get(i)[0].equals(memberId)) {
                history.remove(i);
                break;
            }
        }
        history.add(0, new String[]{memberId, account, phone, pwd});
    }

    /**
     * The latest {memberId, account, phone, pwd}, or null.
     */
    public synchronized String[] getLatest() {
        return history.isEmpty() ? null : history.get(0);
    }
}
