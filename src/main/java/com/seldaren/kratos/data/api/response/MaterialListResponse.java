/*
 * Category record with an id, name, grade, icon and two long timestamps. Its public fields
 * duplicate its getters, so callers may write them directly.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

//用户端音效分类列表响应
public class MaterialListResponse {

    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "name")
    public String name;
    /**
     * Stays 0 when the key is missing. Ordering or meaning of grade values is not defined here.
     */
    @SerializedName(value = "grade")
    public int grade;
    @SerializedName(value = "icon")
    public String icon;
    /**
     * Both times are plain longs read straight from the response, defaulting to 0.
     */
    @SerializedName(value = "createTime")
    public long createTime;
    @SerializedName(value = "updateTime")
    public long updateTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getGrade() {
        return grade;
    }

    public String getIcon() {
        return icon;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
