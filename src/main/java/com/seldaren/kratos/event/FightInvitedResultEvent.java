/*
 * Immutable wrapper around one FightInvitedResultResponse. The constructor stores the reference as
 * given, with no null check, and the getter returns it unchanged.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.FightInvitedResultResponse;

public class FightInvitedResultEvent {
    private final FightInvitedResultResponse invitedResultResponse;

    public FightInvitedResultEvent(FightInvitedResultResponse invitedResultResponse) {
        this.invitedResultResponse = invitedResultResponse;
    }

    public FightInvitedResultResponse getInvitedResultResponse() {
        return invitedResultResponse;
    }
}
