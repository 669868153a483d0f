/*
 * Wraps one URL read from the JSON key "url" and returned by getPrivacyUrl. No setter exists, so
 * deserialization is the only way the value is filled.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrivacyData implements Serializable {

    private static final long serialVersionUID = 2635400088529307010L;
    @SerializedName(value = "url")
    private String privacyUrl;

    public PrivacyData() {

    }

    public String getPrivacyUrl() {
        return this.privacyUrl;
    }

}
