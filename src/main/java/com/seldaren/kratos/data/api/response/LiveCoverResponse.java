/*
 * Holds the list of cover strings read from "covers"; the only accessor is a getter, and it
 * returns the stored list itself.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveCoverResponse implements Serializable {
    private static final long serialVersionUID = -7967117561872879010L;

    @SerializedName("covers")
    private List<String> covers;

    public List<String> getCovers() {
        return covers;
    }
}
