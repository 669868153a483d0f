/*
 * Wraps a single String in a Realm object so that strings can be held in a RealmList, as
 * RealmUserDetailInfo's userCoverList does.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmObject;

// Realm model: the stored form of a String, with the fields its mappers and proxies read.
public class RealmString extends RealmObject {

    /**
     * There is no primary key, so equal values may be stored as separate rows.
     */
    private String value;

    public RealmString() {
    }

    public RealmString(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
