/*
 * Holds a daily task's progress, currentCount against needFinishCount, plus a Prop. Each field is
 * bound to the JSON key of the same name by SerializedName and is read and written through plain
 * getters and setters.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if the prop it holds, when non-null, is itself
 * serializable.
 */
public class DaliyTaskAllInfo implements Serializable{
    @SerializedName(value = "currentCount")
    private int currentCount;
    @SerializedName(value = "needFinishCount")
    private int needFinishCount;
    @SerializedName(value = "prop")
    private Prop prop;

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public int getNeedFinishCount() {
        return needFinishCount;
    }

    public void setNeedFinishCount(int needFinishCount) {
        this.needFinishCount = needFinishCount;
    }

    public Prop getProp() {
        return prop;
    }

    public void setProp(Prop prop) {
        this.prop = prop;
    }
}
