/*
 * Holds a notice text and the smoothSpeakGrade value, mapped by Gson from JSON keys of the same
 * names, with plain getters and setters and Java serialization support.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GradeLimitResponse implements Serializable {

    @SerializedName("notice")
    private String notice;//升级提示
    @SerializedName("smoothSpeakGrade")
    private int smoothSpeakGrade;//可流畅发言等级


    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getSmoothSpeakGrade() {
        return smoothSpeakGrade;
    }

    public void setSmoothSpeakGrade(int smoothSpeakGrade) {
        this.smoothSpeakGrade = smoothSpeakGrade;
    }
}
