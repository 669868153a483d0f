/*
 * Represents a short-cut word read from JSON and copies it to and from two stored record types,
 * RealmShortCutWord and RealmHisShortCutWord. Every conversion carries the same six values, id,
 * content, weight, status, createTime and updateTime, so a word can pass between the two stores
 * through this class.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.realm.RealmHisShortCutWord;
import com.seldaren.kratos.data.api.response.realm.RealmShortCutWord;

public class ShortCutWord extends BaseResponse {

    private static final long serialVersionUID = -7819652720904461549L;

    @SerializedName(value = "id")
    private int id;

    @SerializedName(value = "content")
    private String content;

    @SerializedName(value = "weight")
    private int weight;

    @SerializedName(value = "status")
    private int status;

    @SerializedName(value = "createTime")
    private long createTime;

    @SerializedName(value = "updateTime")
    private long updateTime;

    public ShortCutWord(int id, String content, int weight, int status, long createTime, long updateTime) {
        this.id = id;
        this.content = content;
        this.weight = weight;
        this.status = status;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }
    /**
     * Returns null instead of a word when value.isValid() is false, so callers must check the
     * result; value itself must not be null.
     */
    public static ShortCutWord realmValueOf(RealmShortCutWord value) {
        return value.isValid() ? new ShortCutWord(value.getId(), value.getContent(), value.getWeight(), value.getStatus(), value.getCreateTime(), value.getUpdateTime()) : null;
    }

    /**
     * Makes the same copy as realmValueOf but from the other record type, and also returns null
     * when isValid() is false.
     */
    public static ShortCutWord hisRealmValueOf(RealmHisShortCutWord value) {
        return value.isValid() ? new ShortCutWord(value.getId(), value.getContent(), value.getWeight(), value.getStatus(), value.getCreateTime(), value.getUpdateTime()) : null;
    }
    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getWeight() {
        return weight;
    }

    public int getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Builds a new record on each call, passing the fields in constructor order: id, content,
     * weight, status, createTime, updateTime.
     */
    public RealmShortCutWord getRealmData(){return new RealmShortCutWord(id,content,weight,status,createTime,updateTime);}

    public RealmHisShortCutWord getHisRealmData(){return new RealmHisShortCutWord(id,content,weight,status,createTime,updateTime);}
}
