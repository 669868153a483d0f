/*
 * Immutable wrapper around one GetDrawGuessSelectSubjectResponse. Because the field name already
 * starts with get, the generated getter reads getGetDrawGuessSelectSubjectResponse; the reference
 * is stored unchanged.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.GetDrawGuessSelectSubjectResponse;

public class GetDrawGuessSelectSubjectEvent {
    private final GetDrawGuessSelectSubjectResponse getDrawGuessSelectSubjectResponse;

    public GetDrawGuessSelectSubjectEvent(GetDrawGuessSelectSubjectResponse getDrawGuessSelectSubjectResponse) {
        this.getDrawGuessSelectSubjectResponse = getDrawGuessSelectSubjectResponse;
    }

    public GetDrawGuessSelectSubjectResponse getGetDrawGuessSelectSubjectResponse() {
        return getDrawGuessSelectSubjectResponse;
    }
}
