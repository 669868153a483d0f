package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are public and mutable, with no accessors. Unlike the sibling responses, this class is
 * not Serializable.
 */
public class PayConfig {
    @SerializedName(a = "createTime")
    public long createTime;
    @SerializedName(a = "id")
    public int id;
    @SerializedName(a = "name")
    public String name;
    @SerializedName(a = "platform")
    public int platform;
    @SerializedName(a = "sortNum")
    public int sortNum;
    @SerializedName(a = "status")
    public int status;
    @SerializedName(a = "type")
    public int type;
    @SerializedName(a = "updateTime")
    public long updateTime;
    @SerializedName(a = "version")
    public String version;
}
