/*
 * Holds a UserEnterRoomResponse in a final field assigned once by the constructor; the getter
 * returns that reference unchanged, and a null argument is stored without a check.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.UserEnterRoomResponse;

public class UserEnterRoomEvent {
    private final UserEnterRoomResponse userEnterRoomResponse;

    public UserEnterRoomEvent(UserEnterRoomResponse userEnterRoomResponse) {
        this.userEnterRoomResponse = userEnterRoomResponse;
    }

    public UserEnterRoomResponse getUserEnterRoomResponse() {
        return userEnterRoomResponse;
    }
}
