/*
 * Wraps one UserFreezeResponse in a final field; the getter returns the instance given at
 * construction, with no copy made.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.UserFreezeResponse;

public class UserFreezeEvent {
    private final UserFreezeResponse userFreezeResponse;

    public UserFreezeEvent(UserFreezeResponse userFreezeResponse) {
        this.userFreezeResponse = userFreezeResponse;
    }

    public UserFreezeResponse getUserFreezeResponse() {
        return userFreezeResponse;
    }
}
