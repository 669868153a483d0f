package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayerRewardRateResponse implements Serializable {

    @SerializedName(a = "elegantUserCount")
    protected int elegantUserCount;
    @SerializedName(a = "explain")
    protected String explain;
    @SerializedName(a = "title")
    protected String title;
    @SerializedName(a = "visitUserCount")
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
