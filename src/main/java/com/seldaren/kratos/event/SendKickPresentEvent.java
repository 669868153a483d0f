/*
 * Wraps one RealmKickMessage in a final field set by the constructor; getRealmKickMessage returns
 * that same reference, so callers share the object.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.realm.RealmKickMessage;

public class SendKickPresentEvent {
    private final RealmKickMessage realmKickMessage;

    public SendKickPresentEvent(RealmKickMessage realmKickMessage) {
        this.realmKickMessage = realmKickMessage;
    }

    public RealmKickMessage getRealmKickMessage() {
        return realmKickMessage;
    }
}
