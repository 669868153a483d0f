/*
 * Read-only holder for two user counts plus a title and explanation text, each filled from the
 * JSON key of the same name. The fields are protected, so subclasses can read them directly; other
 * code must use the getters, as no setters exist.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayerRewardRateResponse implements Serializable {

    @SerializedName(value = "elegantUserCount")
    protected int elegantUserCount;
    @SerializedName(value = "explain")
    protected String explain;
    @SerializedName(value = "title")
    protected String title;
    @SerializedName(value = "visitUserCount")
    protected int visitUserCount;

    public PlayerRewardRateResponse() {

    }

    public int getElegantUserCount() {
        return this.elegantUserCount;
    }

    public int getVisitUserCount() {
        return this.visitUserCount;
    }

    public String getTitle() {
        return this.title;
    }

    public String getExplain() {
        return this.explain;
    }
}
