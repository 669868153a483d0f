package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is public and mutable. No serialVersionUID is declared, so the JVM derives one from
 * the class shape.
 */
public class SplashResponse implements Serializable {

    @SerializedName(a = "id")
    public int id;
    @SerializedName(a = "photoUrl")
    public String photoUrl;
    @SerializedName(a = "sortNum")
    public int sortNum;
    @SerializedName(a = "updateTime")
    public long updateTime;
    @SerializedName(a = "createTime")
    public long createTime;
    @SerializedName(a = "status")
    public int status;
    @SerializedName(a = "guideGetNet")
    public int guideGetNet;
    @SerializedName(a = "staySecond")
    public int staySecond;
    @SerializedName(a = "guideLinkType")
    public int guideLinkType;
    @SerializedName(a = "guideLinkContent")
    public String guideLinkContent;
}
