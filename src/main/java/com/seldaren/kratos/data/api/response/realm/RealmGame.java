/*
 * Stores one game's catalogue entry as a Realm row keyed by id: names, cover and logo images,
 * description text and link, timestamps, status, background color and roundOff. Each public
 * getX/setX delegates to a realmGet$X/realmSet$X pair from RealmGameRealmProxyInterface. On an
 * unmanaged object that pair reads and writes the Java field, while a managed Realm proxy
 * overrides it so the same public calls reach the database. RealmGameData holds these rows in its
 * games list.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.RealmGameRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a Game, with the fields its mappers and proxies read.
public class RealmGame extends RealmObject implements RealmGameRealmProxyInterface {

    /**
     * Primary key. RealmGameData links to this row, so an update-style save with an existing id
     * changes the game that every linking list sees.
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
     * backgroundColor is kept as a String and roundOff as an int, both exactly as received.
     * Nothing here parses or checks them.
     */
    private String backgroundColor;
    private String logoUrl;
    private int roundOff;

    /**
     * Realm creates instances through this constructor, leaving numbers at 0 and strings null.
     */
    public RealmGame() {
    }

    /**
     * Writes the fields directly instead of through realmSet$, which only suits an object Realm
     * does not yet manage. Copy the result into Realm to persist it.
     */
    public RealmGame(int id, String name, String summary, String gameCover, String detailCover, String description, String descriptionUrl, long createTime, long updateTime, int status, String backgroundColor, String logoUrl, int roundOff) {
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
     * Goes through realmGet$id so a managed proxy can answer from the database. On such a proxy
     * the field itself does not hold the stored value.
     */
    public int getId() {
        return realmGet$id();
    }

    /**
     * Changes the primary key. Realm rejects this on a game it manages, so set it before the first
     * save.
     */
    public void setId(int id) {
        realmSet$id(id);
    }

    /**
     * Plain field access, the path only unmanaged objects take. Put any added logic in getId or
     * setId instead, because a managed proxy overrides this pair and would skip it.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    public String getSummary() {
        return realmGet$summary();
    }

    public void setSummary(String summary) {
        realmSet$summary(summary);
    }

    @Override
    public String realmGet$summary() {
        return summary;
    }

    @Override
    public void realmSet$summary(String value) {
        this.summary = value;
    }

    public String getGameCover() {
        return realmGet$gameCover();
    }

    public void setGameCover(String gameCover) {
        realmSet$gameCover(gameCover);
    }

    @Override
    public String realmGet$gameCover() {
        return gameCover;
    }

    @Override
    public void realmSet$gameCover(String value) {
        this.gameCover = value;
    }

    public String getDetailCover() {
        return realmGet$detailCover();
    }

    public void setDetailCover(String detailCover) {
        realmSet$detailCover(detailCover);
    }

    @Override
    public String realmGet$detailCover() {
        return detailCover;
    }

    @Override
    public void realmSet$detailCover(String value) {
        this.detailCover = value;
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String value) {
        this.description = value;
    }

    public String getDescriptionUrl() {
        return realmGet$descriptionUrl();
    }

    public void setDescriptionUrl(String descriptionUrl) {
        realmSet$descriptionUrl(descriptionUrl);
    }

    @Override
    public String realmGet$descriptionUrl() {
        return descriptionUrl;
    }

    @Override
    public void realmSet$descriptionUrl(String value) {
        this.descriptionUrl = value;
    }

    /**
     * createTime and updateTime are set independently, and nothing keeps updateTime at or after
     * createTime.
     */
    public long getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public void realmSet$createTime(long value) {
        this.createTime = value;
    }

    public long getUpdateTime() {
        return realmGet$updateTime();
    }

    public void setUpdateTime(long updateTime) {
        realmSet$updateTime(updateTime);
    }

    @Override
    public long realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public void realmSet$updateTime(long value) {
        this.updateTime = value;
    }

    /**
     * status is a raw int. This class gives its values no meaning and accepts any number.
     */
    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int value) {
        this.status = value;
    }

    public String getBackgroundColor() {
        return realmGet$backgroundColor();
    }

    public void setBackgroundColor(String backgroundColor) {
        realmSet$backgroundColor(backgroundColor);
    }

    @Override
    public String realmGet$backgroundColor() {
        return backgroundColor;
    }

    @Override
    public void realmSet$backgroundColor(String value) {
        this.backgroundColor = value;
    }

    public String getLogoUrl() {
        return realmGet$logoUrl();
    }

    public void setLogoUrl(String logoUrl) {
        realmSet$logoUrl(logoUrl);
    }

    @Override
    public String realmGet$logoUrl() {
        return logoUrl;
    }

    @Override
    public void realmSet$logoUrl(String value) {
        this.logoUrl = value;
    }

    public int getRoundOff() {
        return realmGet$roundOff();
    }

    public void setRoundOff(int roundOff) {
        realmSet$roundOff(roundOff);
    }

    @Override
    public int realmGet$roundOff() {
        return roundOff;
    }

    @Override
    public void realmSet$roundOff(int value) {
        this.roundOff = value;
    }
}
