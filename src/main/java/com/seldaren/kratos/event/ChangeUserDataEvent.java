/*
 * Holds one User reference, fixed at construction and returned unchanged.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.User;

public class ChangeUserDataEvent {
    private final User user;

    public ChangeUserDataEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
