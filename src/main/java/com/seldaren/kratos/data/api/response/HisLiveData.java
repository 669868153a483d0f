/*
 * Base for the comment, prop and effect entries, holding id and a createTime string read from the
 * JSON key create_time, plus a numeric createTimeLong.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HisLiveData implements Serializable {

    @SerializedName("create_time")
    public String createTime;
    /**
     * Nothing here derives this from createTime, so it stays 0 unless a caller uses
     * setCreateTimeLong or the JSON carries a createTimeLong key.
     */
    public long createTimeLong;

    @SerializedName("id")
    public int id;

    public int getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getCreateTimeLong() {
        return createTimeLong;
    }

    public void setCreateTimeLong(long createTimeLong) {
        this.createTimeLong = createTimeLong;
    }

    @Override
    public String toString() {
        return "HisLiveData{" +
                "id=" + id +
                ", createTime='" + createTime + '\'' +
                ", createTimeLong=" + createTimeLong +
                '}';
    }
}
