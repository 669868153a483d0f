/*
 * Material record with ids, a name, a sound link, two icon strings, two long timestamps and a
 * double duration. Fields are public as well as having getters, so any code can overwrite them
 * directly. Unlike most classes here, it is not Serializable.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

public class MaterialDetailResponse {

    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "groupId")
    public int groupId;
    @SerializedName(value = "name")
    public String name;
    /**
     * Stored as received. Nothing here checks that it is a valid link.
     */
    @SerializedName(value = "soundLink")
    public String soundLink;
    @SerializedName(value = "bigIcon")
    public String bigIcon;
    @SerializedName(value = "smallIcon")
    public String smallIcon;
    /**
     * Both timestamps are raw longs from JSON and default to 0 when absent. No unit conversion
     * happens here.
     */
    @SerializedName(value = "createTime")
    public long createTime;
    @SerializedName(value = "updateTime")
    public long updateTime;
    /**
     * Uses a double, so fractional values such as 2.5 survive deserialization.
     */
    @SerializedName(value = "seconds")
    public double seconds;

    public int getId() {
        return id;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public String getSoundLink() {
        return soundLink;
    }

    public String getBigIcon() {
        return bigIcon;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public double getSeconds() {
        return seconds;
    }
}
