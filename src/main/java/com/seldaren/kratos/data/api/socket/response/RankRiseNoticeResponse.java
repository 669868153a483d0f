/*
 * Popularity-rank notice read by Gson. The subtitle field takes the subTitle key, with a capital
 * T, and bighot fills bigHot as text rather than a number. When seq is absent it reads as 0.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

/**
 * A room rose in the popularity rank; seq is its new place.
 */
public class RankRiseNoticeResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 2073280287319213481L;

    @SerializedName("seq")
    private int seq;
    @SerializedName("bighot")
    private String bigHot;
    @SerializedName("title")
    private String title;
    @SerializedName("subTitle")
    private String subtitle;

    public int getSeq() {
        return seq;
    }

    public String getBigHot() {
        return bigHot;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
