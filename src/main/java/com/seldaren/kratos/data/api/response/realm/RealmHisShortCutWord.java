/*
 * Holds one text entry as a Realm object keyed by id, with a weight, a status and creation and
 * update times. Nothing here sorts by weight, filters by status or touches the timestamps on its
 * own, so these values are only stored and returned. Any ordering or filtering happens in the code
 * that queries these rows.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a HisShortCutWord, with the fields its mappers and proxies read.
public class RealmHisShortCutWord extends RealmObject {

    @PrimaryKey
    private int id;
    private String content;
    private int weight;
    private int status;
    private long createTime;
    private long updateTime;

    public RealmHisShortCutWord() {
    }

    /**
     * Copies all six values as given, without defaults or checks. createTime and updateTime are
     * adjacent longs, so swapping them compiles silently.
     */
    public RealmHisShortCutWord(int id, String content, int weight, int status, long createTime, long updateTime) {
        this.id = id;
        this.content = content;
        this.weight = weight;
        this.status = status;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * No other setter changes updateTime, so it moves only when it is set here or by the
     * constructor. An edit made through setContent leaves it unchanged.
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
