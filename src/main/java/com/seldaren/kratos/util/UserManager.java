/*
 * Keeps the signed-in user and their detail info in one process-wide instance, as a memory copy
 * backed by JSON strings in AppPrefs. Setters write both copies; getters load from AppPrefs only
 * while the memory copy is null, so a value already set in this process comes back without
 * parsing. The mutating methods and the lazy getters are synchronized on the one instance, so a
 * load and a clear cannot interleave.
 */
package com.seldaren.kratos.util;

import android.text.TextUtils;

import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserAccount;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.cache.AppPrefs;

/**
 * The signed-in user and their detail info: kept in memory, and in AppPrefs as JSON so that they
 * outlive the process. Reads fall back to the stored copy after the memory copy is dropped.
 */
public class UserManager {

    /**
     * Keys in AppPrefs; renaming one leaves data stored under the old key unreadable by this
     * class.
     */
    private static final String USER_KEY = "user";
    private static final String USER_DETAIL_KEY = "user_detail_info";

    private static final UserManager INSTANCE = new UserManager();

    private User user;
    private UserDetailInfo userDetailInfo;

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setUser(User user) {
        this.user = user;
        // Memory and storage are updated together, so a later process loads the same user.
        AppPrefs.setString(USER_KEY, user == null ? null : JsonUtil.toJson(user));
    }

    public synchronized User getUser() {
        // Loads only while the memory copy is null; an empty stored string leaves the result null.
        if (user == null) {
            String json = AppPrefs.readString(USER_KEY);
            if (!TextUtils.isEmpty(json)) {
                user = JsonUtil.fromJson(json, User.class);
            }
        }
        return user;
    }

    public synchronized void clearUser() {
        user = null;
        // Clears both copies, unlike clearCache, which keeps the stored one.
        AppPrefs.setString(USER_KEY, null);
    }

    public synchronized void setUserDetailInfo(UserDetailInfo userDetailInfo) {
        this.userDetailInfo = userDetailInfo;
        AppPrefs.setString(USER_DETAIL_KEY, userDetailInfo == null ? null : JsonUtil.toJson(userDetailInfo));
    }

    /**
     * Not synchronized itself, but it only delegates to the synchronized setter.
     */
    public void saveUserInfo(UserDetailInfo userDetailInfo) {
        setUserDetailInfo(userDetailInfo);
    }

    public synchronized UserDetailInfo getUserDetailInfo() {
        if (userDetailInfo == null) {
            String json = AppPrefs.readString(USER_DETAIL_KEY);
            if (!TextUtils.isEmpty(json)) {
                userDetailInfo = JsonUtil.fromJson(json, UserDetailInfo.class);
            }
        }
        return userDetailInfo;
    }

    /**
     * These three aliases all return the detail info, not the User.
     */
    public UserDetailInfo getCurrentUser() {
        return getUserDetailInfo();
    }

    public UserDetailInfo getCacheUser() {
        return getUserDetailInfo();
    }

    public UserDetailInfo getUserInfo() {
        return getUserDetailInfo();
    }

    /**
     * The account of the cached detail info, or null when there is none.
     */
    public UserAccount getCurrentAccount() {
        UserDetailInfo info = getUserDetailInfo();
        // The detail info is read under the lock; the account is taken from it afterwards.
        return info == null ? null : info.getUserAccount();
    }

    public synchronized void clearUserDetailInfo() {
        userDetailInfo = null;
        AppPrefs.setString(USER_DETAIL_KEY, null);
    }

    /**
     * Drops the memory copies only; the next read loads the stored ones.
     */
    public synchronized void clearCache() {
        // The stored JSON stays, so the next getUser or getUserDetailInfo reloads the same values.
        user = null;
        userDetailInfo = null;
    }

    /**
     * Signing out: the stored detail info goes too.
     */
    public void clearCachedData() {
        // Only the detail info is cleared; the User record stays in memory and in storage.
        clearUserDetailInfo();
    }

    public void resetState() {
        // Same as clearCache: memory only.
        clearCache();
    }
}
