/*
 * Immutable wrapper around one FightSendInviteReturnResponse, read through
 * getInviteReturnResponse. The reference is fixed at construction and not copied.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.FightSendInviteReturnResponse;

public class FightInvitedUserEvent {
    private final FightSendInviteReturnResponse inviteReturnResponse;

    public FightInvitedUserEvent(FightSendInviteReturnResponse inviteReturnResponse) {
        this.inviteReturnResponse = inviteReturnResponse;
    }

    public FightSendInviteReturnResponse getInviteReturnResponse() {
        return inviteReturnResponse;
    }
}
