/*
 * Holds one emoji packet as a row in the local Realm database, keyed by packetId, and turns it
 * into the EmojiPacketResponse that callers work with. Data comes in through the full constructor
 * or the setters and is saved by Realm. It goes out through getEmojiList, which copies most of the
 * stored fields into a new response object by position.
 */
package com.seldaren.kratos.data.api.response.realm;

import com.seldaren.kratos.data.api.response.EmojiPacketResponse;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a EmojiPacket, with the fields its mappers and proxies read.
public class RealmEmojiPacket extends RealmObject {

    /**
     * Primary key, though the public accessors call it id. Saving a second packet with the same
     * value through an update-style save replaces the stored row instead of adding another.
     */
    @PrimaryKey
    private int packetId;
    private String name;
    private long createTime;
    private String packageFaceUrl;
    private int price;
    private int diamond;
    private int gameCoin;
    private String packageKeyboardUrl;
    private int facePackageType;
    private String facePackageInfo;
    private String packageUrl;
    private int payStatus;
    private String userId;
    private int grade;
    /**
     * The full constructor leaves this at 0 until setUpdateTime is called, and getEmojiList does
     * not pass it on.
     */
    private long updateTime;

    /**
     * Realm needs this public no-argument constructor to create instances. Keep it even though the
     * full constructor below exists.
     */
    public RealmEmojiPacket() {
    }

    /**
     * Fills every column except updateTime, and the first argument is stored in packetId.
     */
    public RealmEmojiPacket(int id, String name, long createTime, String packageFaceUrl, int price, int diamond, int gameCoin, String packageKeyboardUrl, int facePackageType, String facePackageInfo, String packageUrl, int payStatus, String userId, int grade) {
        this.packetId = id;
        this.name = name;
        this.createTime = createTime;
        this.packageFaceUrl = packageFaceUrl;
        this.price = price;
        this.diamond = diamond;
        this.gameCoin = gameCoin;
        this.packageKeyboardUrl = packageKeyboardUrl;
        this.facePackageType = facePackageType;
        this.facePackageInfo = facePackageInfo;
        this.packageUrl = packageUrl;
        this.payStatus = payStatus;
        this.userId = userId;
        this.grade = grade;
    }

    public int getId() {
        return packetId;
    }

    /**
     * Writes the primary key. Realm rejects changing it on a packet it already manages, so set it
     * before the first save.
     */
    public void setId(int id) {
        this.packetId = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getPackageFaceUrl() {
        return packageFaceUrl;
    }

    public void setPackageFaceUrl(String packageFaceUrl) {
        this.packageFaceUrl = packageFaceUrl;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public int getGameCoin() {
        return gameCoin;
    }

    public void setGameCoin(int gameCoin) {
        this.gameCoin = gameCoin;
    }

    public String getPackageKeyboardUrl() {
        return packageKeyboardUrl;
    }

    public void setPackageKeyboardUrl(String packageKeyboardUrl) {
        this.packageKeyboardUrl = packageKeyboardUrl;
    }

    public int getFacePackageType() {
        return facePackageType;
    }

    public void setFacePackageType(int facePackageType) {
        this.facePackageType = facePackageType;
    }

    public String getFacePackageInfo() {
        return facePackageInfo;
    }

    public void setFacePackageInfo(String facePackageInfo) {
        this.facePackageInfo = facePackageInfo;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /** The packet as the emoji panel shows it; it is not marked as downloaded. */
    public EmojiPacketResponse getEmojiList() {
        // The arguments are positional, so their order must match the EmojiPacketResponse
        // constructor. Here packageUrl comes before packageFaceUrl, the reverse of the field
        // order, and userId and updateTime are left out. Every call builds a fresh object.
        return new EmojiPacketResponse(packetId, name, createTime, packageUrl, packageFaceUrl, price, diamond, gameCoin,
                payStatus, packageKeyboardUrl, facePackageType, facePackageInfo, false, grade);
    }
}
