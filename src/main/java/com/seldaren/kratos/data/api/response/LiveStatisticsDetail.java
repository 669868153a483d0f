/*
 * Holds one statistics response for a live broadcaster: totals for time live, fans gained and
 * diamonds earned, plus per-day and per-month series, detail lists and a hasMore flag. Gson fills
 * each field from the JSON key named in its @SerializedName, and nested objects become
 * LiveStatisticsDetailList, LiveDayStatistics and LiveStatisticsInfo. The accessors return and
 * store the same references, with no copying or checks.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 直播统计明细
 */
public class LiveStatisticsDetail {
    // 直播时长
    @SerializedName("seconds")
    private int seconds;
    // 粉丝增量
    @SerializedName("fansGet")
    private int fansGet;
    // 钻石收益
    @SerializedName("diamondGet")
    private int diamondGet;

    /**
     * Nested object carrying its own daySpecs and otherSpecs lists; it stays null if the response
     * has no roomInfos key.
     */
    @SerializedName("roomInfos")
    private LiveStatisticsDetailList roomInfos;
    // 每天开播时长
    @SerializedName("daySeconds")
    private List<LiveDayStatistics> daySeconds;
    // 每月开播时长
    @SerializedName("monthSeconds")
    private List<LiveDayStatistics> monthSeconds;
    // 每天明细记录
    @SerializedName("dayInfos")
    private List<LiveStatisticsInfo> dayInfos;
    // 每月明细记录
    @SerializedName("monthInfos")
    private List<LiveStatisticsInfo> monthInfos;
    // 是否还有更多
    @SerializedName("hasMore")
    private boolean hasMore;

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getFansGet() {
        return fansGet;
    }

    public void setFansGet(int fansGet) {
        this.fansGet = fansGet;
    }

    public int getDiamondGet() {
        return diamondGet;
    }

    public void setDiamondGet(int diamondGet) {
        this.diamondGet = diamondGet;
    }

    public LiveStatisticsDetailList getRoomInfos() {
        return roomInfos;
    }

    public void setRoomInfos(LiveStatisticsDetailList roomInfos) {
        this.roomInfos = roomInfos;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up here. It is null
     * when the JSON had no daySeconds key, so callers should check before iterating.
     */
    public List<LiveDayStatistics> getDaySeconds() {
        return daySeconds;
    }

    public void setDaySeconds(List<LiveDayStatistics> daySeconds) {
        this.daySeconds = daySeconds;
    }

    public List<LiveDayStatistics> getMonthSeconds() {
        return monthSeconds;
    }

    public void setMonthSeconds(List<LiveDayStatistics> monthSeconds) {
        this.monthSeconds = monthSeconds;
    }

    public List<LiveStatisticsInfo> getDayInfos() {
        return dayInfos;
    }

    public void setDayInfos(List<LiveStatisticsInfo> dayInfos) {
        this.dayInfos = dayInfos;
    }

    public List<LiveStatisticsInfo> getMonthInfos() {
        return monthInfos;
    }

    public void setMonthInfos(List<LiveStatisticsInfo> monthInfos) {
        this.monthInfos = monthInfos;
    }

    /**
     * Boolean accessor for hasMore. It reads false when the key is absent, because false is the
     * primitive default.
     */
    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
