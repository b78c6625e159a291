/*
 * Stand-in for the ASO task SDK com.yj.mcsdk (not served here): holds the user id; its task page
 * is not available, so opening it only logs.
 */
package com.yj.mcsdk;

import android.util.Log;

public class SDKManager {
    private static final SDKManager INSTANCE = new SDKManager();
    private String userId;

    public static SDKManager get() {
        return INSTANCE;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void startAsoTaskWithUI() {
        Log.i("SDKManager", "ASO tasks for user " + userId);
    }
}
