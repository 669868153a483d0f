/*
 * Holds a room reply with three JSON-filled parts: the room as a Feed from the "room" key, a
 * password flag, and a prompt from the "prompt" key. privateLiveKey has no annotation and is the
 * only field with a setter, so callers can store a key on the object after it is read.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrivateLiveInfoResponse implements Serializable {

    private static final long serialVersionUID = -1368007003928608803L;

    @SerializedName(value = "room")
    private Feed feed;
    @SerializedName(value = "hasPassword")
    private boolean hasPassword;
    private String privateLiveKey;
    @SerializedName(value = "prompt")
    private PrivateLivePrompt privateLivePrompt;

    public String getPrivateLiveKey() {
        return privateLiveKey;
    }

    public void setPrivateLiveKey(String privateLiveKey) {
        this.privateLiveKey = privateLiveKey;
    }

    public Feed getFeed() {
        return feed;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public PrivateLivePrompt getPrivateLivePrompt() {
        return privateLivePrompt;
    }
}
