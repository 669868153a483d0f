/*
 * Immutable wrapper around one RealmKickMessage, stored as given and returned unchanged by its
 * getter.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.realm.RealmKickMessage;

public class KickGiftInvalidEvent {
    private final RealmKickMessage realmKickMessage;

    public KickGiftInvalidEvent(RealmKickMessage realmKickMessage) {
        this.realmKickMessage = realmKickMessage;
    }

    public RealmKickMessage getRealmKickMessage() {
        return realmKickMessage;
    }
}
