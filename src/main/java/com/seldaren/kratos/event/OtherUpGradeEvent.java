/*
 * Wraps an OtherUpGradeResponse in a final field assigned once. The getter hands back that same
 * reference, so a null argument is returned as null.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.OtherUpGradeResponse;

public class OtherUpGradeEvent {
    private final OtherUpGradeResponse otherUpGradeResponse;

    public OtherUpGradeEvent(OtherUpGradeResponse otherUpGradeResponse) {
        this.otherUpGradeResponse = otherUpGradeResponse;
    }

    public OtherUpGradeResponse getOtherUpGradeResponse() {
        return otherUpGradeResponse;
    }
}
