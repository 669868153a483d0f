/*
 * Groups two lists of LiveStatisticsInfo, read from the daySpecs and otherSpecs JSON keys;
 * LiveStatisticsDetail holds it as roomInfos.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 统计明细列表
 */
public class LiveStatisticsDetailList {
    /**
     * Each list stays null when its key is missing from the response, and the getters return it
     * unchanged.
     */
    @SerializedName("daySpecs")
    private List<LiveStatisticsInfo> daySpecs;
    @SerializedName("otherSpecs")
    private List<LiveStatisticsInfo> otherSpecs;

    public List<LiveStatisticsInfo> getOtherSpecs() {
        return otherSpecs;
    }

    public void setOtherSpecs(List<LiveStatisticsInfo> otherSpecs) {
        this.otherSpecs = otherSpecs;
    }

    public List<LiveStatisticsInfo> getDaySpecs() {
        return daySpecs;
    }

    public void setDaySpecs(List<LiveStatisticsInfo> daySpecs) {
        this.daySpecs = daySpecs;
    }
}
