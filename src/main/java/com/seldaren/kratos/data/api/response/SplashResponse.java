/*
 * Holds one splash entry whose ten public fields Gson fills directly from matching JSON keys, with
 * no getters, setters or checks.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SplashResponse implements Serializable {

    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "photoUrl")
    public String photoUrl;
    @SerializedName(value = "sortNum")
    public int sortNum;
    @SerializedName(value = "updateTime")
    public long updateTime;
    @SerializedName(value = "createTime")
    public long createTime;
    @SerializedName(value = "status")
    public int status;
    /**
     * guideGetNet, staySecond and guideLinkType are plain ints; no range or meaning is enforced
     * here, so callers must handle unknown values themselves.
     */
    @SerializedName(value = "guideGetNet")
    public int guideGetNet;
    @SerializedName(value = "staySecond")
    public int staySecond;
    @SerializedName(value = "guideLinkType")
    public int guideLinkType;
    @SerializedName(value = "guideLinkContent")
    public String guideLinkContent;
}
