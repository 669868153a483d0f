/*
 * Holds an Android SpannableString, keeping any spans it carries; the getter returns the same
 * object, so later changes to its spans are shared.
 */
package com.seldaren.kratos.event;

import android.text.SpannableString;

public class ShowBroadcastEvent {
    private final SpannableString broadcastMessage;

    public ShowBroadcastEvent(SpannableString broadcastMessage) {
        this.broadcastMessage = broadcastMessage;
    }

    public SpannableString getBroadcastMessage() {
        return broadcastMessage;
    }
}
