/*
 * Holds two int grades read from "liveGrade" and "redenvGrade". The fields are package-private, so
 * classes in this package can read them without the getters.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

public class LiveGradeResponse {

    @SerializedName("liveGrade")
    int liveGrade;

    @SerializedName("redenvGrade")
    int redenvGrade;

    public int getLiveGrade() {
        return liveGrade;
    }

    public void setLiveGrade(int liveGrade) {
        this.liveGrade = liveGrade;
    }

    public int getRedenvGrade() {
        return redenvGrade;
    }

    public void setRedenvGrade(int redenvGrade) {
        this.redenvGrade = redenvGrade;
    }

}
