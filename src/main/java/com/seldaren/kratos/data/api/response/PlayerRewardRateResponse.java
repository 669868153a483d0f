package com.seldaren.kratos.data.api.response;

import com.google.gson.a.c;

import java.io.Serializable;

public class PlayerRewardRateResponse implements Serializable {

    @c(a = "elegantUserCount")
    protected int elegantUserCount;
    @c(a = "explain")
    protected String explain;
    @c(a = "title")
    protected String title;
    @c(a = "visitUserCount")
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
