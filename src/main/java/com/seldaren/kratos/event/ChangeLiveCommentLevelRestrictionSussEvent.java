/*
 * Immutable holder for one ChangeLiveCommentLevelRestrictionSussResponse. Unlike
 * ChangeLiveCommentLevelRestrictionEvent, which carries only an int level, this one carries the
 * whole response object, set once in the constructor and returned unchanged.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.ChangeLiveCommentLevelRestrictionSussResponse;

public class ChangeLiveCommentLevelRestrictionSussEvent {
    private final ChangeLiveCommentLevelRestrictionSussResponse changeLiveCommentLevelRestrictionSussResponse;

    public ChangeLiveCommentLevelRestrictionSussEvent(ChangeLiveCommentLevelRestrictionSussResponse changeLiveCommentLevelRestrictionSussResponse) {
        this.changeLiveCommentLevelRestrictionSussResponse = changeLiveCommentLevelRestrictionSussResponse;
    }

    public ChangeLiveCommentLevelRestrictionSussResponse getChangeLiveCommentLevelRestrictionSussResponse() {
        return changeLiveCommentLevelRestrictionSussResponse;
    }
}
