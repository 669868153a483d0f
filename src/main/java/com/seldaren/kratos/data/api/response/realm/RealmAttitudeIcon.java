/*
 * An icon stored in Realm, keyed by iconId with its url, so there is one row per iconId.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a AttitudeIcon, with the fields its mappers and proxies read.
public class RealmAttitudeIcon extends RealmObject {

    @PrimaryKey
    private int iconId;
    private String url;

    /**
     * Realm requires this public no-argument constructor.
     */
    public RealmAttitudeIcon() {
    }

    public RealmAttitudeIcon(int iconId, String url) {
        this.iconId = iconId;
        this.url = url;
    }

    public int getIconId() {
        return iconId;
    }

    /**
     * Realm refuses a change to iconId on a managed object, and any setter on a managed object
     * needs a write transaction.
     */
    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
