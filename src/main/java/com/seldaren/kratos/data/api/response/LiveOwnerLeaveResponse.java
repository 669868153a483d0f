/*
 * Holds an owner-quit int, a room id kept as a String, a raw int code and an owner video URL, all
 * through plain getters and setters.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class LiveOwnerLeaveResponse implements Serializable {

    private int ownerQuit;
    private String rid;
    /**
     * Unlike the bet-info reply, this code stays a raw int and is never converted to a
     * ResponseCode.
     */
    private int code;
    private String ownerVideoUrl;

    public int getOwnerQuit() {
        return ownerQuit;
    }

    public void setOwnerQuit(int ownerQuit) {
        this.ownerQuit = ownerQuit;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getOwnerVideoUrl() {
        return ownerVideoUrl;
    }

    public void setOwnerVideoUrl(String ownerVideoUrl) {
        this.ownerVideoUrl = ownerVideoUrl;
    }
}
