/*
 * Adds an untyped content field to HisLiveData, filled by Gson from the JSON content key without a
 * fixed type.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * 历史直播特效数据
 */

public class HisLiveEffectData extends HisLiveData {
    private static final long serialVersionUID = -5587334362952471823L;

    @SerializedName("content")
    private Object content;

    public Object getContent() {
        return content;
    }
}
