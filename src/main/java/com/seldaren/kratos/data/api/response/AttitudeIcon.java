/*
 * Maps an icon's id and url from JSON and can copy them into a RealmAttitudeIcon.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.realm.RealmAttitudeIcon;

import java.io.Serializable;

public class AttitudeIcon implements Serializable {
    @SerializedName(value = "id")
    private int id;

    @SerializedName(value = "url")
    private String url;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Builds a fresh RealmAttitudeIcon on every call, passing id and then url in that order, so
     * edits made to the copy never reach this object.
     */
    public RealmAttitudeIcon getRealmData() {
        return new RealmAttitudeIcon(id,url);
    }
}
