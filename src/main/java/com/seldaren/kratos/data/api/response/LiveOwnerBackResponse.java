/*
 * Holds three int flags read from isNoneman, isHasMan and isOwnerBack, an owner video URL, and a
 * push and pull URL pair. The fields are protected, so subclasses can read and write them directly
 * as well as through the getters and setters.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveOwnerBackResponse implements Serializable {
    /**
     * The flags stay plain ints with no mapping to booleans here, so callers compare the raw
     * values themselves.
     */
    @SerializedName("isNoneman")
    protected int isNoneman;
    @SerializedName("isHasMan")
    protected int isHasMan;
    @SerializedName("isOwnerBack")
    protected int isOwnerBack;
    @SerializedName("ownerVideoUrl")
    protected String ownerVideoUrl;

    /**
     * The keys "rnpusha" and "rnpulla" fill the push and pull URL fields; the annotations alone
     * keep each key paired with its field.
     */
    @SerializedName("rnpusha")
    protected String newLivePushUrl;

    @SerializedName("rnpulla")
    protected String newLivePullUrl;


    public int getIsNoneman() {
        return isNoneman;
    }

    public void setIsNoneman(int isNoneman) {
        this.isNoneman = isNoneman;
    }

    public int getIsHasMan() {
        return isHasMan;
    }

    public void setIsHasMan(int isHasMan) {
        this.isHasMan = isHasMan;
    }

    public int getIsOwnerBack() {
        return isOwnerBack;
    }

    public void setIsOwnerBack(int isOwnerBack) {
        this.isOwnerBack = isOwnerBack;
    }

    public String getOwnerVideoUrl() {
        return ownerVideoUrl;
    }

    public void setOwnerVideoUrl(String ownerVideoUrl) {
        this.ownerVideoUrl = ownerVideoUrl;
    }

    public String getNewLivePushUrl() {
        return newLivePushUrl;
    }

    public void setNewLivePushUrl(String newLivePushUrl) {
        this.newLivePushUrl = newLivePushUrl;
    }

    public String getNewLivePullUrl() {
        return newLivePullUrl;
    }

    public void setNewLivePullUrl(String newLivePullUrl) {
        this.newLivePullUrl = newLivePullUrl;
    }
}
