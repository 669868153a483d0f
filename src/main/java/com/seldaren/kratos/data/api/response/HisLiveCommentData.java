/*
 * Adds an untyped content field to HisLiveData, which Gson fills with a map, list, String, number
 * or boolean according to the JSON.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * 历史直播评论
 */

public class HisLiveCommentData extends HisLiveData {
    private static final long serialVersionUID = 3093057859583413751L;

    @SerializedName("content")
    private Object content;

    public Object getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "HisLiveCommentData{" +
                "content=" + content +
                '}' + super.toString();
    }
}
