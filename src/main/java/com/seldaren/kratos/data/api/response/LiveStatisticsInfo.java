/*
 * One month of live statistics: the month label, total seconds, fansGet and diamondGet totals, and
 * a list of tags. Seconds is an int, whose limit of 2147483647 is about 68 years, far more than
 * one month needs.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;
import java.util.List;

public class LiveStatisticsInfo implements Serializable {
    private static final long serialVersionUID = 3989910622283418235L;

    private String month;
    private int seconds;
    private int fansGet;
    private int diamondGet;
    private List<LiveStatisticsTag> tags;

    public String getMonth() {
        return month;
    }

    public int getSeconds() {
        return seconds;
    }

    public int getFansGet() {
        return fansGet;
    }

    public int getDiamondGet() {
        return diamondGet;
    }

    public List<LiveStatisticsTag> getTags() {
        return tags;
    }
}
