/*
 * Wraps an existing ShareLiveEvent in a separate type; the getter returns the very instance passed
 * to the constructor.
 */
package com.seldaren.kratos.event;

public class SendShareLiveEvent {
    private final ShareLiveEvent shareLiveEvent;

    public SendShareLiveEvent(ShareLiveEvent shareLiveEvent) {
        this.shareLiveEvent = shareLiveEvent;
    }

    public ShareLiveEvent getShareLiveEvent() {
        return shareLiveEvent;
    }
}
