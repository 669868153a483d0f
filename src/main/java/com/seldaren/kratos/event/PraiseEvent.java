/*
 * Wraps one RealmAttitudeIcon in a final field. The reference passed in is the one returned, with
 * no null check.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.realm.RealmAttitudeIcon;

public class PraiseEvent {
    private final RealmAttitudeIcon realmAttitudeIcon;

    public PraiseEvent(RealmAttitudeIcon realmAttitudeIcon) {
        this.realmAttitudeIcon = realmAttitudeIcon;
    }

    public RealmAttitudeIcon getRealmAttitudeIcon() {
        return realmAttitudeIcon;
    }
}
