/*
 * Bundles a User with success, followed and starred flags, all fixed once by the constructor. The
 * arguments come in the order user, success, followed, starred, so swapped booleans still compile.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.User;

public class AddStarEvent {
    private final User user;
    private final boolean isSuccess;
    private final boolean isFollowed;
    private final boolean isStarred;

    public AddStarEvent(User user, boolean isSuccess, boolean isFollowed, boolean isStarred) {
        this.user = user;
        this.isSuccess = isSuccess;
        this.isFollowed = isFollowed;
        this.isStarred = isStarred;
    }

    public User getUser() {
        return user;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
