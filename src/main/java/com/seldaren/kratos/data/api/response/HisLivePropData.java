/*
 * Adds a content field to HisLiveData that Gson parses into a PropsResponse, unlike the untyped
 * content of the comment and effect types.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.socket.response.PropsResponse;

/**
 * 历史直播礼物数据
 */

public class HisLivePropData extends HisLiveData {
    private static final long serialVersionUID = 3093057859583413751L;

    @SerializedName("content")
    private PropsResponse content;

    public PropsResponse getContent() {
        return content;
    }
}
