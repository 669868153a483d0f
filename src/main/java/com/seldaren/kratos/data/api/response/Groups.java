/*
 * Holds a list of Group objects that Gson fills from the JSON key list, renamed to groups here and
 * exposed read-only.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 群聊列表
 */

public class Groups implements Serializable {
    private static final long serialVersionUID = 5322597193369912849L;

    @SerializedName("list")
    private List<Group> groups;

    public List<Group> getGroups() {
        return groups;
    }
}
