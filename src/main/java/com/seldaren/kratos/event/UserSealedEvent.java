/*
 * Wraps one UserSealedResponse in a final field; getUserSealedResponse returns the same instance
 * passed to the constructor.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.UserSealedResponse;

public class UserSealedEvent {
    private final UserSealedResponse userSealedResponse;

    public UserSealedEvent(UserSealedResponse userSealedResponse) {
        this.userSealedResponse = userSealedResponse;
    }

    public UserSealedResponse getUserSealedResponse() {
        return userSealedResponse;
    }
}
