/*
 * Wraps the JSON "list" array of share targets; the getter returns null when that key is absent,
 * because the field has no initializer.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShareTargetModelList implements Serializable {


    private static final long serialVersionUID = -1799577490931554510L;
    @SerializedName(value = "list")
    private List<ShareTargetModel> list;

    public List<ShareTargetModel> getList() {
        return list;
    }
}
