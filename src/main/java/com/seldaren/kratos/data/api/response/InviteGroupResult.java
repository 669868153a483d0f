/*
 * Result of a group invite: a Group, an array of ids under "badIdList", and member lists keyed by
 * string under the JSON key "map". The accessors pass references straight through.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class InviteGroupResult implements Serializable {
    private static final long serialVersionUID = -8094612966160368196L;

    @SerializedName("group")
    private Group group;
    /**
     * The elements are boxed Integers, so entries can be null. The array is returned without
     * copying, so writes through it change this object.
     */
    @SerializedName("badIdList")
    private Integer[] badIdList;
    @SerializedName("map")
    private Map<String, List<GroupMember>> groupMemberMap;

    public Map<String, List<GroupMember>> getGroupMemberMap() {
        return groupMemberMap;
    }

    public void setGroupMemberMap(Map<String, List<GroupMember>> groupMemberMap) {
        this.groupMemberMap = groupMemberMap;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public Integer[] getBadIdList() {
        return badIdList;
    }

    public void setBadIdList(Integer[] badIdList) {
        this.badIdList = badIdList;
    }
}
