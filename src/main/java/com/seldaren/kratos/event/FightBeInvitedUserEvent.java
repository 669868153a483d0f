/*
 * Immutable wrapper around one FightBeInvitedUserResponse. The constructor keeps the reference as
 * passed, null included, and the getter returns that same object.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.FightBeInvitedUserResponse;

public class FightBeInvitedUserEvent {
    private final FightBeInvitedUserResponse beInvitedUserResponse;

    public FightBeInvitedUserEvent(FightBeInvitedUserResponse beInvitedUserResponse) {
        this.beInvitedUserResponse = beInvitedUserResponse;
    }

    public FightBeInvitedUserResponse getBeInvitedUserResponse() {
        return beInvitedUserResponse;
    }
}
