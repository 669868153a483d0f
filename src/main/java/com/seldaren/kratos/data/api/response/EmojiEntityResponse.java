/*
 * Carries one emoji face record as received from JSON: id, bigUrl and miniUrl, createTime,
 * faceInfo, faceName and pId, each bound to its key by SerializedName. The fields are public and
 * there are getters only, so any change is made by writing a field directly.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

public class EmojiEntityResponse {
    @SerializedName(value = "id")
    public int id;

    @SerializedName(value = "bigUrl")
    public String bigUrl;

    @SerializedName(value = "createTime")
    public long createTime;

    @SerializedName(value = "faceInfo")
    public String faceInfo;

    @SerializedName(value = "faceName")
    public String faceName;

    @SerializedName(value = "miniUrl")
    public String miniUrl;

    @SerializedName(value = "pId")
    public String pId;

    public int getId() {
        return id;
    }

    public String getBigUrl() {
        return bigUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFaceInfo() {
        return faceInfo;
    }

    public String getFaceName() {
        return faceName;
    }

    public String getMiniUrl() {
        return miniUrl;
    }

    /**
     * The getter is named getpId, keeping the lowercase p of the field.
     */
    public String getpId() {
        return pId;
    }

}
