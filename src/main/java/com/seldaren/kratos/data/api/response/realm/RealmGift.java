/*
 * Holds one gift record as a Realm object keyed by its integer id. The all-arguments constructor
 * fills every field at once, and getGift turns the stored record back into a GiftNow through
 * GiftNow.realmValueOf. Other code reads and changes fields only through the getters and setters.
 * On an instance that Realm already stores, the setters must run inside a Realm write transaction.
 * Because id is the primary key, writing a second object with an existing id either replaces the
 * stored row or is rejected, depending on which Realm write call is used.
 */
package com.seldaren.kratos.data.api.response.realm;

import com.seldaren.kratos.data.api.response.GiftNow;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a Gift, with the fields its mappers and proxies read.
public class RealmGift extends RealmObject {

    /**
     * Primary key, so at most one stored RealmGift row exists for a given id, and a lookup by id
     * finds zero or one row.
     */
    @PrimaryKey
    private int id;
    private String name;
    private int count;
    private String description;
    private long createTime;
    private int blueDiamond;
    private long gameCoin;
    private int type;
    private String bigPictureUri;
    private String smallPictureUri;
    private int staySecond;
    private String specialPicture;
    private int continuous;
    private String bigPictureOnlyName;
    private float factor;
    private String propsText;
    private int specialType;
    private int useGrade;
    private int score;
    private String audio;
    private String animateUrl;
    private int displayPriority;
    private int num;
    private String subAnimateUrl;
    private String plusPicture;

    /**
     * Realm creates model instances through this no-argument constructor when it reads rows, so it
     * must stay public even though it sets nothing. Every field then keeps its Java default: 0,
     * 0L, 0f or null.
     */
    public RealmGift() {
    }

    /**
     * Fills all 25 fields in declared order and yields an unmanaged object, which Realm stores
     * only once it is passed to a write call. Many neighbouring parameters share a type, such as
     * bigPictureUri and smallPictureUri or useGrade and score, so two swapped arguments still
     * compile and are stored silently into each other's fields.
     */
    public RealmGift(int id, String name, int count, String description, long createTime, int blueDiamond, long gameCoin, int type, String bigPictureUri, String smallPictureUri, int staySecond, String specialPicture, int continuous, String bigPictureOnlyName, float factor, String propsText, int specialType, int useGrade, int score, String audio, String animateUrl, int displayPriority, int num, String subAnimateUrl, String plusPicture) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.description = description;
        this.createTime = createTime;
        this.blueDiamond = blueDiamond;
        this.gameCoin = gameCoin;
        this.type = type;
        this.bigPictureUri = bigPictureUri;
        this.smallPictureUri = smallPictureUri;
        this.staySecond = staySecond;
        this.specialPicture = specialPicture;
        this.continuous = continuous;
        this.bigPictureOnlyName = bigPictureOnlyName;
        this.factor = factor;
        this.propsText = propsText;
        this.specialType = specialType;
        this.useGrade = useGrade;
        this.score = score;
        this.audio = audio;
        this.animateUrl = animateUrl;
        this.displayPriority = displayPriority;
        this.num = num;
        this.subAnimateUrl = subAnimateUrl;
        this.plusPicture = plusPicture;
    }

    public int getId() {
        return id;
    }

    /**
     * The primary key of an object that Realm already stores cannot be changed, so this setter is
     * only useful on an unmanaged instance before it is written.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getBlueDiamond() {
        return blueDiamond;
    }

    public void setBlueDiamond(int blueDiamond) {
        this.blueDiamond = blueDiamond;
    }

    public long getGameCoin() {
        return gameCoin;
    }

    public void setGameCoin(long gameCoin) {
        this.gameCoin = gameCoin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBigPictureUri() {
        return bigPictureUri;
    }

    public void setBigPictureUri(String bigPictureUri) {
        this.bigPictureUri = bigPictureUri;
    }

    public String getSmallPictureUri() {
        return smallPictureUri;
    }

    public void setSmallPictureUri(String smallPictureUri) {
        this.smallPictureUri = smallPictureUri;
    }

    public int getStaySecond() {
        return staySecond;
    }

    public void setStaySecond(int staySecond) {
        this.staySecond = staySecond;
    }

    public String getSpecialPicture() {
        return specialPicture;
    }

    public void setSpecialPicture(String specialPicture) {
        this.specialPicture = specialPicture;
    }

    public int getContinuous() {
        return continuous;
    }

    public void setContinuous(int continuous) {
        this.continuous = continuous;
    }

    public String getBigPictureOnlyName() {
        return bigPictureOnlyName;
    }

    public void setBigPictureOnlyName(String bigPictureOnlyName) {
        this.bigPictureOnlyName = bigPictureOnlyName;
    }

    public float getFactor() {
        return factor;
    }

    public void setFactor(float factor) {
        this.factor = factor;
    }

    public String getPropsText() {
        return propsText;
    }

    public void setPropsText(String propsText) {
        this.propsText = propsText;
    }

    public int getSpecialType() {
        return specialType;
    }

    public void setSpecialType(int specialType) {
        this.specialType = specialType;
    }

    public int getUseGrade() {
        return useGrade;
    }

    public void setUseGrade(int useGrade) {
        this.useGrade = useGrade;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getAnimateUrl() {
        return animateUrl;
    }

    public void setAnimateUrl(String animateUrl) {
        this.animateUrl = animateUrl;
    }

    public int getDisplayPriority() {
        return displayPriority;
    }

    public void setDisplayPriority(int displayPriority) {
        this.displayPriority = displayPriority;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getSubAnimateUrl() {
        return subAnimateUrl;
    }

    public void setSubAnimateUrl(String subAnimateUrl) {
        this.subAnimateUrl = subAnimateUrl;
    }

    public String getPlusPicture() {
        return plusPicture;
    }

    public void setPlusPicture(String plusPicture) {
        this.plusPicture = plusPicture;
    }

    /**
     * Delegates to GiftNow.realmValueOf(this), so the field mapping lives there. Nothing is cached
     * here, so every call repeats the conversion on the current field values.
     */
    public GiftNow getGift() {
        return GiftNow.realmValueOf(this);
    }
}
