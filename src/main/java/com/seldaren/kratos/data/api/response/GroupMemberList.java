/*
 * Carries a group id and a map from string keys to lists of GroupMember, both filled by Gson from
 * the gid and map JSON keys; unlike its neighbours this class does not implement Serializable.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * 群聊成员列表
 */

public class GroupMemberList {

    @SerializedName("gid")
    private int gid;

    @SerializedName("map")
    private Map<String, List<GroupMember>> map;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public Map<String, List<GroupMember>> getMap() {
        return map;
    }

    public void setMap(Map<String, List<GroupMember>> map) {
        this.map = map;
    }
}
