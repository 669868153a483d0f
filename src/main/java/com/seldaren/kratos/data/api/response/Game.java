/*
 * Models one game entry that Gson reads from JSON through the field annotations, and that is
 * copied to and from two stored record types, RealmGame and RealmLiveInGame. The constructor is
 * private, so apart from deserialization a Game is built only by realmValueOf or
 * liveInRealmValueOf, and each copies all thirteen values from a stored record. getRealmData and
 * getLiveInRealmData go the other way and build a new record from the current fields. roundOff is
 * the only field with a setter, so it is the one value these methods can change after
 * construction.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.realm.RealmGame;
import com.seldaren.kratos.data.api.response.realm.RealmLiveInGame;

import java.io.Serializable;

public class Game implements Serializable {
    private static final long serialVersionUID = -5005447145777626372L;

    /**
     * This field has no annotation, so Gson fills it from the JSON key "id" by its field name.
     */
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("summary")
    private String summary;
    /**
     * The JSON key "background" fills gameCover and "backgroundUrl" fills detailCover, so these
     * Java names differ from the wire names.
     */
    @SerializedName("background")
    private String gameCover;
    @SerializedName("backgroundUrl")
    private String detailCover;
    @SerializedName("description")
    private String description;
    @SerializedName("descriptionUrl")
    private String descriptionUrl;
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("updateTime")
    private long updateTime;
    @SerializedName("status")
    private int status;
    @SerializedName("backgroundColor")
    private String backgroundColor;
    @SerializedName("logoUrl")
    private String logoUrl;

    @SerializedName("roundOff")
    private int roundOff;

    /**
     * The six String parameters from name to descriptionUrl sit side by side, so every caller must
     * pass values in exactly this order; a swap still compiles and quietly mixes up the fields.
     */
    private Game(int id, String name, String summary, String gameCover, String detailCover, String description,
                 String descriptionUrl, long createTime, long updateTime, int status, String backgroundColor,
                 String logoUrl, int roundOff) {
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

    /**
     * Copies each getter of the stored record in constructor order without an isValid check, so
     * the caller must pass a record that is still usable; a null argument throws
     * NullPointerException.
     */
    public static Game realmValueOf(RealmGame game) {
        return new Game(game.getId(), game.getName(), game.getSummary(), game.getGameCover(), game.getDetailCover(),
                game.getDescription(), game.getDescriptionUrl(), game.getCreateTime(), game.getUpdateTime(),
                game.getStatus(), game.getBackgroundColor(), game.getLogoUrl(), game.getRoundOff());
    }

    public static Game liveInRealmValueOf(RealmLiveInGame game) {
        return new Game(game.getId(), game.getName(), game.getSummary(), game.getGameCover(), game.getDetailCover(),
                game.getDescription(), game.getDescriptionUrl(), game.getCreateTime(), game.getUpdateTime(),
                game.getStatus(), game.getBackgroundColor(), game.getLogoUrl(), game.getRoundOff());
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGameCover() {
        return gameCover;
    }

    public String getDescription() {
        return description;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getDetailCover() {
        return detailCover;
    }

    public int getRoundOff() {
        return roundOff;
    }

    public void setRoundOff(int roundOff) {
        this.roundOff = roundOff;
    }

    /**
     * Passes the fields in the same order as the constructor, so a round trip through realmValueOf
     * gives back equal values only while both argument lists stay aligned.
     */
    public RealmGame getRealmData() {
        return new RealmGame(this.id, this.name, this.summary, this.gameCover, this.detailCover, this.description,
                this.descriptionUrl, this.createTime, this.updateTime, this.status, this.backgroundColor, this.logoUrl,
                this.roundOff);
    }

    public RealmLiveInGame getLiveInRealmData() {
        return new RealmLiveInGame(this.id, this.name, this.summary, this.gameCover, this.detailCover, this.description,
                this.descriptionUrl, this.createTime, this.updateTime, this.status, this.backgroundColor, this.logoUrl,
                this.roundOff);
    }
}
