/*
 * Live earnings summary: day, month and all-time totals as doubles, a LiveStatisticsInfo object
 * for each of the same three periods, and a showTask string. Each field is read from the JSON key
 * in its annotation and passed through unchanged by its accessors.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

public class LiveStatistics {
    /**
     * These totals are doubles, so fractional amounts are kept as received; they default to 0.0
     * when not filled.
     */
    @SerializedName("dayGet")
    private double dayGet;
    @SerializedName("monthGet")
    private double monthGet;
    @SerializedName("allGet")
    private double allGet;
    /**
     * Kept as a String rather than a boolean, so callers interpret its value themselves.
     */
    @SerializedName("showTask")
    private String showTask;
    /**
     * Each info object is null until it is set or filled from its key, so callers must check it
     * before use.
     */
    @SerializedName("dayInfo")
    private LiveStatisticsInfo dayInfo;
    @SerializedName("monthInfo")
    private LiveStatisticsInfo monthInfo;
    @SerializedName("allInfo")
    private LiveStatisticsInfo allInfo;

    public double getDayGet() {
        return dayGet;
    }

    public void setDayGet(double dayGet) {
        this.dayGet = dayGet;
    }

    public double getMonthGet() {
        return monthGet;
    }

    public void setMonthGet(double monthGet) {
        this.monthGet = monthGet;
    }

    public double getAllGet() {
        return allGet;
    }

    public void setAllGet(double allGet) {
        this.allGet = allGet;
    }

    public String getShowTask() {
        return showTask;
    }

    public void setShowTask(String showTask) {
        this.showTask = showTask;
    }

    public LiveStatisticsInfo getDayInfo() {
        return dayInfo;
    }

    public void setDayInfo(LiveStatisticsInfo dayInfo) {
        this.dayInfo = dayInfo;
    }

    public LiveStatisticsInfo getMonthInfo() {
        return monthInfo;
    }

    public void setMonthInfo(LiveStatisticsInfo monthInfo) {
        this.monthInfo = monthInfo;
    }

    public LiveStatisticsInfo getAllInfo() {
        return allInfo;
    }

    public void setAllInfo(LiveStatisticsInfo allInfo) {
        this.allInfo = allInfo;
    }

}
