/*
 * Describes one chat face item: an id, two image URLs, createTime, info and name text, and the id
 * of its package. Gson fills it from JSON, renaming three keys on the way in, and nothing can be
 * set after parsing.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatFaceItem implements Serializable{
    private static final long serialVersionUID = 5864894158304137356L;


    @SerializedName(value = "id")
    private int id;

    /**
     * Filled from the key bigUrl, not the field name; the annotation is what links the two, as it
     * is for miniUrl and pId below.
     */
    @SerializedName(value = "bigUrl")
    private String bigFaceUrl;

    @SerializedName(value = "miniUrl")
    private String miniFaceUrl;

    @SerializedName(value = "createTime")
    private long createTime;

    @SerializedName(value = "faceInfo")
    private String faceInfo;

    @SerializedName(value = "faceName")
    private String faceName;

    /**
     * The key pId maps to facePackageId, and a missing key gives 0.
     */
    @SerializedName(value = "pId")
    private int facePackageId;

    public int getId() {
        return id;
    }

    public String getBigFaceUrl() {
        return bigFaceUrl;
    }

    public String getMiniFaceUrl() {
        return miniFaceUrl;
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

    public int getFacePackageId() {
        return facePackageId;
    }
}
