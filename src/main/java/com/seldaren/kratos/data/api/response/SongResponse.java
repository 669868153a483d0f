/*
 * Carries a list of SongPojo entries together with a root string, both read from JSON; each is
 * null when its key is missing.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SongResponse implements Serializable {

    private static final long serialVersionUID = -8443571606347825018L;
    @SerializedName(value = "list")
    private List<SongPojo> list;
    @SerializedName(value = "root")
    private String root;

    public List<SongPojo> getList() {
        return list;
    }

    public String getRoot() {
        return root;
    }
}
