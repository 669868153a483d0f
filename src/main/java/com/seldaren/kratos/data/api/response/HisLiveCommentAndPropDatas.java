/*
 * Groups three lists read from JSON, of HisLiveCommentData, HisLivePropData and HisLiveEffectData,
 * with a single maxId value. All four fields have only getters, so Gson sets them, and any list
 * absent from the JSON stays null.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HisLiveCommentAndPropDatas implements Serializable {
    private static final long serialVersionUID = 3093057859583413751L;

    @SerializedName("comments")
    private List<HisLiveCommentData> comments;

    @SerializedName("props")
    private List<HisLivePropData> props;

    @SerializedName("effects")
    private List<HisLiveEffectData> effects;

    @SerializedName("maxId")
    private int maxId;

    public List<HisLiveCommentData> getComments() {
        return comments;
    }

    public List<HisLivePropData> getProps() {
        return props;
    }

    public int getMaxId() {
        return maxId;
    }

    public List<HisLiveEffectData> getEffects() {
        return effects;
    }
}
