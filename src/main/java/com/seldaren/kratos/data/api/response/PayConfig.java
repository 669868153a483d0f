/*
 * Describes one payment configuration entry through public fields filled straight from JSON keys
 * of the same names. It has no methods and does not implement Serializable; createTime and
 * updateTime are longs, and version stays a string.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

public class PayConfig {
    @SerializedName(value = "createTime")
    public long createTime;
    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "name")
    public String name;
    @SerializedName(value = "platform")
    public int platform;
    @SerializedName(value = "sortNum")
    public int sortNum;
    @SerializedName(value = "status")
    public int status;
    @SerializedName(value = "type")
    public int type;
    @SerializedName(value = "updateTime")
    public long updateTime;
    @SerializedName(value = "version")
    public String version;
}
