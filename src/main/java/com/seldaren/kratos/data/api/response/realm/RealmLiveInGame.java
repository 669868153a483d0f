/*
 * Holds one game entry as a Realm object keyed by integer id: text, image addresses kept as
 * Strings, creation and update times, a status and roundOff. Every value is stored and returned as
 * given, and nothing here parses the strings or checks the numbers. Realm uses the no-argument
 * constructor, and the 13-argument constructor builds an unmanaged copy for a later write.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a LiveInGame, with the fields its mappers and proxies read.
public class RealmLiveInGame extends RealmObject {

    /**
     * Primary key, so at most one stored game row exists per id, and writing another object with
     * the same id targets that row.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String summary;
    private String gameCover;
    private String detailCover;
    private String description;
    private String descriptionUrl;
    private long createTime;
    private long updateTime;
    private int status;
    /**
     * Kept as a String and not parsed here, so its format is whatever the code that sets it
     * provides.
     */
    private String backgroundColor;
    private String logoUrl;
    /**
     * A plain int; no rounding or other arithmetic is applied to it or with it in this class.
     */
    private int roundOff;

    public RealmLiveInGame() {
    }

    /**
     * Five String parameters run in a row (summary, gameCover, detailCover, description,
     * descriptionUrl), followed by two longs. Swapping any of them compiles and stores the values
     * in the wrong fields.
     */
    public RealmLiveInGame(int id, String name, String summary, String gameCover, String detailCover, String description, String descriptionUrl, long createTime, long updateTime, int status, String backgroundColor, String logoUrl, int roundOff) {
        this.id = id;
        this.name = name;
        this.summary = summary;
        this.gameCover = gameCover;
        this.detailCover = detailCover;
        this.description = description;
        this.descriptionUrl = descriptionUrl;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.status = status;
        this.backgroundColor = backgroundColor;
        this.logoUrl = logoUrl;
        this.roundOff = roundOff;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getGameCover() {
        return gameCover;
    }

    public void setGameCover(String gameCover) {
        this.gameCover = gameCover;
    }

    public String getDetailCover() {
        return detailCover;
    }

    public void setDetailCover(String detailCover) {
        this.detailCover = detailCover;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    public void setDescriptionUrl(String descriptionUrl) {
        this.descriptionUrl = descriptionUrl;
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

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getRoundOff() {
        return roundOff;
    }

    public void setRoundOff(int roundOff) {
        this.roundOff = roundOff;
    }
}
