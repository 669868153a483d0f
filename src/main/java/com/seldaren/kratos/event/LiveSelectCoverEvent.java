/*
 * Holds a single cover URI as a plain String. No parsing or validation happens here.
 */
package com.seldaren.kratos.event;

public class LiveSelectCoverEvent {
    private final String selectCoverUri;

    public LiveSelectCoverEvent(String selectCoverUri) {
        this.selectCoverUri = selectCoverUri;
    }

    public String getSelectCoverUri() {
        return selectCoverUri;
    }
}
