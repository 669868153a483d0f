/*
 * One day's live statistics: a date string, fan, diamond and seconds counts, and a StatisticsType
 * that marks the entry as NORMAL or EMPTY.
 */
package com.seldaren.kratos.data.api.response;

public class LiveDayStatistics{
    private String date;
    private int fansGet;
    private int diamondGet;
    private int seconds;
    /**
     * Starts as NORMAL, so an entry reports EMPTY only after setType(EMPTY) or some other write to
     * this field.
     */
    private StatisticsType type = StatisticsType.NORMAL;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public StatisticsType getType() {
        return type;
    }

    public void setType(StatisticsType type) {
        this.type = type;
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

    public enum StatisticsType {
        EMPTY, NORMAL
    }
}
