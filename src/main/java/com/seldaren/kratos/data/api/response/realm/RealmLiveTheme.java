/*
 * Holds one live theme as a Realm row: plain fields with getters and setters, keyed on the integer
 * id. It has a no-argument constructor for Realm and an all-fields constructor for filling an
 * object in one call. No method reads another, so there is no shared state or call order beyond
 * Realm's own rules. On an object Realm already manages, every setter writes through Realm and
 * needs an open write transaction. On an unmanaged object the setters only change the Java fields
 * until the object is copied into a Realm.
 */
package com.seldaren.kratos.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a LiveTheme, with the fields its mappers and proxies read.
public class RealmLiveTheme extends RealmObject {

    /**
     * The id is the row key, so two themes with the same id cannot both be stored. Copying a
     * second one in with an update-style call replaces the stored row, while a plain insert of a
     * duplicate fails. Being an int, an id that was never set is 0, so every object built without
     * one collides on that key.
     */
    @PrimaryKey
    private int id;
    /**
     * The int fields hold whatever codes the caller passes, with no range check here, and any
     * field never set reads back as 0.
     */
    private int userStatus;
    private int type;
    private int purchaseType;
    private int weight;
    /**
     * The String fields may be null, since none is marked required, and the URL fields are stored
     * as given without any parsing.
     */
    private String name;
    private String previewImgSmallUrl;
    private String previewBottomImgUrl;
    private String previewGameImgUrl;
    private String previewBottomIconUrl;
    private String previewTopIconUrl;
    private String previewImgBigUrl;
    private String msgImgCellUrl;
    private String resourceZipPathUrl;
    private String animationZipUrl;
    private String previewImgBottomUrl;
    private int userPurchaseStatus;
    private int price;
    private int animationEffect;
    private int unlockGrade;
    private int status;
    /**
     * createTime is the only long field; an int passed to the constructor or setter widens
     * silently, and the value is stored unchanged.
     */
    private long createTime;

    /**
     * Realm needs this public no-argument constructor to create objects when it reads rows;
     * removing it breaks loading.
     */
    public RealmLiveTheme() {
    }

    /**
     * Takes every field in declaration order: five ints, then eleven Strings, then five ints, then
     * the long. Neighbouring parameters share a type, so swapping two still compiles and fills the
     * wrong column, for example passing price where unlockGrade belongs. The object made here is
     * unmanaged until it is copied into a Realm.
     */
    public RealmLiveTheme(int id, int userStatus, int type, int purchaseType, int weight, String name, String previewImgSmallUrl, String previewBottomImgUrl, String previewGameImgUrl, String previewBottomIconUrl, String previewTopIconUrl, String previewImgBigUrl, String msgImgCellUrl, String resourceZipPathUrl, String animationZipUrl, String previewImgBottomUrl, int userPurchaseStatus, int price, int animationEffect, int unlockGrade, int status, long createTime) {
        this.id = id;
        this.userStatus = userStatus;
        this.type = type;
        this.purchaseType = purchaseType;
        this.weight = weight;
        this.name = name;
        this.previewImgSmallUrl = previewImgSmallUrl;
        this.previewBottomImgUrl = previewBottomImgUrl;
        this.previewGameImgUrl = previewGameImgUrl;
        this.previewBottomIconUrl = previewBottomIconUrl;
        this.previewTopIconUrl = previewTopIconUrl;
        this.previewImgBigUrl = previewImgBigUrl;
        this.msgImgCellUrl = msgImgCellUrl;
        this.resourceZipPathUrl = resourceZipPathUrl;
        this.animationZipUrl = animationZipUrl;
        this.previewImgBottomUrl = previewImgBottomUrl;
        this.userPurchaseStatus = userPurchaseStatus;
        this.price = price;
        this.animationEffect = animationEffect;
        this.unlockGrade = unlockGrade;
        this.status = status;
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    /**
     * Realm refuses to change the id of an object it already manages, since a stored row's key
     * cannot change. Set the id only before the object is first copied in.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(int purchaseType) {
        this.purchaseType = purchaseType;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPreviewImgSmallUrl() {
        return previewImgSmallUrl;
    }

    public void setPreviewImgSmallUrl(String previewImgSmallUrl) {
        this.previewImgSmallUrl = previewImgSmallUrl;
    }

    public String getPreviewBottomImgUrl() {
        return previewBottomImgUrl;
    }

    public void setPreviewBottomImgUrl(String previewBottomImgUrl) {
        this.previewBottomImgUrl = previewBottomImgUrl;
    }

    public String getPreviewGameImgUrl() {
        return previewGameImgUrl;
    }

    public void setPreviewGameImgUrl(String previewGameImgUrl) {
        this.previewGameImgUrl = previewGameImgUrl;
    }

    public String getPreviewBottomIconUrl() {
        return previewBottomIconUrl;
    }

    public void setPreviewBottomIconUrl(String previewBottomIconUrl) {
        this.previewBottomIconUrl = previewBottomIconUrl;
    }

    public String getPreviewTopIconUrl() {
        return previewTopIconUrl;
    }

    public void setPreviewTopIconUrl(String previewTopIconUrl) {
        this.previewTopIconUrl = previewTopIconUrl;
    }

    public String getPreviewImgBigUrl() {
        return previewImgBigUrl;
    }

    public void setPreviewImgBigUrl(String previewImgBigUrl) {
        this.previewImgBigUrl = previewImgBigUrl;
    }

    public String getMsgImgCellUrl() {
        return msgImgCellUrl;
    }

    public void setMsgImgCellUrl(String msgImgCellUrl) {
        this.msgImgCellUrl = msgImgCellUrl;
    }

    public String getResourceZipPathUrl() {
        return resourceZipPathUrl;
    }

    public void setResourceZipPathUrl(String resourceZipPathUrl) {
        this.resourceZipPathUrl = resourceZipPathUrl;
    }

    public String getAnimationZipUrl() {
        return animationZipUrl;
    }

    public void setAnimationZipUrl(String animationZipUrl) {
        this.animationZipUrl = animationZipUrl;
    }

    public String getPreviewImgBottomUrl() {
        return previewImgBottomUrl;
    }

    public void setPreviewImgBottomUrl(String previewImgBottomUrl) {
        this.previewImgBottomUrl = previewImgBottomUrl;
    }

    public int getUserPurchaseStatus() {
        return userPurchaseStatus;
    }

    public void setUserPurchaseStatus(int userPurchaseStatus) {
        this.userPurchaseStatus = userPurchaseStatus;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getAnimationEffect() {
        return animationEffect;
    }

    public void setAnimationEffect(int animationEffect) {
        this.animationEffect = animationEffect;
    }

    public int getUnlockGrade() {
        return unlockGrade;
    }

    public void setUnlockGrade(int unlockGrade) {
        this.unlockGrade = unlockGrade;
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
}
