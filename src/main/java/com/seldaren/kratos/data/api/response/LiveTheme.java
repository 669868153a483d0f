/*
 * Represents one live-room skin as returned by the API and as cached in a Realm database. Gson
 * fills the fields from the named JSON keys. realmValueOf builds an instance from a
 * RealmLiveTheme, and getRealmData builds a RealmLiveTheme back, both through positional
 * constructors. The raw int codes are exposed only as enums or booleans: type, purchaseType and
 * animationEffect go through each enum's codeNumOf, while userStatus, userPurchaseStatus and
 * status are reduced to isUsing, isBuy and isEffective.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.realm.RealmLiveTheme;

import java.io.Serializable;

/**
 * 直播皮肤实体
 */
public class LiveTheme implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = -206725211153445175L;

    // 皮肤id
    @SerializedName("id")
    private int id;

    // 使用状态
    @SerializedName("useStatus")
    private int userStatus;

    // 皮肤类型编号
    @SerializedName("type")
    private int type;

    // 购买状态
    @SerializedName("purchaseStatus")
    private int userPurchaseStatus;

    // 皮肤权重
    @SerializedName("weight")
    private int weight;

    // 皮肤名称
    @SerializedName("name")
    private String name;

    // 皮肤预览图小图
    @SerializedName("previewImgSmall")
    private String previewImgSmallUrl;

    // 皮肤底部预览图片
    @SerializedName("bottomImg")
    private String previewBottomImgUrl;

    // 皮肤房间预览图片
    @SerializedName("gameImg")
    private String previewGameImgUrl;

    // 皮肤底部图标预览
    @SerializedName("bottomIcon")
    private String previewBottomIconUrl;

    // 皮肤头部图标预览
    @SerializedName("topImg")
    private String previewTopIconUrl;

    // 皮肤预览大图
    @SerializedName("previewImgBig")
    private String previewImgBigUrl;

    // 皮肤cell图片url
    @SerializedName("msgImgCell")
    private String msgImgCellUrl;

    // 皮肤资源zip包路径
    @SerializedName("resourceZip")
    private String resourceZipPathUrl;

    // 皮肤动画zip包路径
    @SerializedName("animationZip")
    private String animationZipUrl;

    // 皮肤底部预览图路径
    @SerializedName("previewImgBottom")
    private String previewImgBottomUrl;

    // 购买类型
    @SerializedName("purchaseType")
    private int purchaseType;

    // 皮肤价格
    @SerializedName("price")
    private int price;

    // 动画效果
    @SerializedName("animationEffect")
    private int animationEffect;

    // 解锁等级
    @SerializedName("unlockGrade")
    private int unlockGrade;

    // 皮肤状态
    @SerializedName("status")
    private int status;

    // 皮肤创建时间
    @SerializedName("createTime")
    private long createTime;

    /**
     * Takes all 22 fields by position, and 21 of them are int or String. Swapping two arguments of
     * the same type compiles without error. For example, passing previewBottomImgUrl where
     * previewGameImgUrl belongs would silently swap the images, so callers must keep the exact
     * declaration order.
     */
    public LiveTheme(int id, int userStatus, int type, int userPurchaseStatus, int weight, String name,
                     String previewImgSmallUrl, String previewBottomImgUrl, String previewGameImgUrl, String previewBottomIconUrl,
                     String previewTopIconUrl, String previewImgBigUrl, String msgImgCellUrl, String resourceZipPathUrl,
                     String animationZipUrl, String previewImgBottomUrl, int purchaseType, int price, int animationEffect,
                     int unlockGrade, int status, long createTime) {
        this.id = id;
        this.userStatus = userStatus;
        this.type = type;
        this.userPurchaseStatus = userPurchaseStatus;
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
        this.purchaseType = purchaseType;
        this.price = price;
        this.animationEffect = animationEffect;
        this.unlockGrade = unlockGrade;
        this.status = status;
        this.createTime = createTime;
    }

    // 数据库数据适配
    public static LiveTheme realmValueOf(RealmLiveTheme realmTheme) {

        // Reads each getter of the RealmLiveTheme in the constructor's argument order. A null
        // realmTheme throws NullPointerException at the first getter call. A new field has to be
        // added to the constructor, here and in getRealmData, at the same position.
        return new LiveTheme(
                realmTheme.getId(),
                realmTheme.getUserStatus(),
                realmTheme.getType(),
                realmTheme.getUserPurchaseStatus(),
                realmTheme.getWeight(),
                realmTheme.getName(),
                realmTheme.getPreviewImgSmallUrl(),
                realmTheme.getPreviewBottomImgUrl(),
                realmTheme.getPreviewGameImgUrl(),
                realmTheme.getPreviewBottomIconUrl(),
                realmTheme.getPreviewTopIconUrl(),
                realmTheme.getPreviewImgBigUrl(),
                realmTheme.getMsgImgCellUrl(),
                realmTheme.getResourceZipPathUrl(),
                realmTheme.getAnimationZipUrl(),
                realmTheme.getPreviewImgBottomUrl(),
                realmTheme.getPurchaseType(),
                realmTheme.getPrice(),
                realmTheme.getAnimationEffect(),
                realmTheme.getUnlockGrade(),
                realmTheme.getStatus(),
                realmTheme.getCreateTime()

        );

    }

    /**
     * id comes from the JSON key id and is passed first into the Realm copy. setId changes it only
     * on this instance.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * True only when the raw userStatus equals the code of LiveThemeUseStatus.USING; the raw value
     * itself has no getter.
     */
    public boolean isUsing() {
        return this.userStatus == LiveThemeUseStatus.USING.getCode();
    }

    /**
     * Converts the stored int through LiveThemeType.codeNumOf on every call, while setType takes
     * the raw int, so the getter and setter differ in type.
     */
    public LiveThemeType getType() {
        return LiveThemeType.codeNumOf(type);
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Compares against the code of BUY, which is 1, so 0 or any other value yields false. It does
     * not go through LiveThemePurchaseStatus.codeNumOf, whose fallback maps unknown codes to BUY.
     */
    public boolean isBuy() {
        return this.userPurchaseStatus == LiveThemePurchaseStatus.BUY.getCode();
    }

    /**
     * weight is a plain int with no range check, and nothing in this class sorts by it.
     */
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

    /**
     * Read from the bottomImg key. The separate previewImgBottomUrl field comes from
     * previewImgBottom, so the two are not interchangeable.
     */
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

    /**
     * Returns the URL string as received; nothing here downloads or unpacks the zip.
     */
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

    /**
     * Goes through LiveThemePurchaseType.codeNumOf, which never returns null. A code of 0 gives
     * FREE, 2 gives COIN, and any unmatched code such as 7 falls back to DIAMOND.
     */
    public LiveThemePurchaseType getPurchaseType() {
        return LiveThemePurchaseType.codeNumOf(purchaseType);
    }

    public void setPurchaseType(int purchaseType) {
        this.purchaseType = purchaseType;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Converts the raw animationEffect code through ThemeAnimationEffect.codeNumOf on every call.
     */
    public ThemeAnimationEffect getAnimationEffect() {
        return ThemeAnimationEffect.codeNumOf(animationEffect);
    }

    public void setAnimationEffect(int animationEffect) {
        this.animationEffect = animationEffect;
    }

    /**
     * unlockGrade is stored as received; no comparison with a user's grade happens here.
     */
    public int getUnlockGrade() {
        return unlockGrade;
    }

    public void setUnlockGrade(int unlockGrade) {
        this.unlockGrade = unlockGrade;
    }

    /**
     * Tests the raw status against the literal 1 rather than an enum. Any other value, including
     * the default 0 when the key is missing, reads as not effective.
     */
    public boolean isEffective() {
        return this.status == 1;
    }

    /**
     * createTime is a long read straight from JSON; this class does not fix its unit.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * These three setters have no matching getters. Code outside the class can write userStatus,
     * userPurchaseStatus and status, but can read them only through isUsing, isBuy and
     * isEffective.
     */
    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public void setUserPurchaseStatus(int userPurchaseStatus) {
        this.userPurchaseStatus = userPurchaseStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    // api数据转换为数据库存储数据结构适配
    public RealmLiveTheme getRealmData() {
        // Passes fields by position into RealmLiveTheme. The argument order must follow that
        // constructor exactly, because a shifted int or String argument still compiles.
        return new RealmLiveTheme(
                this.id,
                this.userStatus,
                this.type,
                this.purchaseType,
                this.weight,
                this.name,
                this.previewImgSmallUrl,
                this.previewBottomImgUrl,
                this.previewGameImgUrl,
                this.previewBottomIconUrl,
                this.previewTopIconUrl,
                this.previewImgBigUrl,
                this.msgImgCellUrl,
                this.resourceZipPathUrl,
                this.animationZipUrl,
                this.previewImgBottomUrl,
                this.purchaseType,
                this.price,
                this.animationEffect,
                this.unlockGrade,
                this.status,
                this.createTime
        );
    }


    @Override
    public String toString() {
        // Prints the raw int codes rather than the converted enums. String fields are wrapped in
        // single quotes, so a null shows as 'null'.
        return "LiveTheme{" +
                "id=" + id +
                ", userStatus=" + userStatus +
                ", type=" + type +
                ", userPurchaseStatus=" + userPurchaseStatus +
                ", weight=" + weight +
                ", name='" + name + '\'' +
                ", previewImgSmallUrl='" + previewImgSmallUrl + '\'' +
                ", previewBottomImgUrl='" + previewBottomImgUrl + '\'' +
                ", previewGameImgUrl='" + previewGameImgUrl + '\'' +
                ", previewBottomIconUrl='" + previewBottomIconUrl + '\'' +
                ", previewTopIconUrl='" + previewTopIconUrl + '\'' +
                ", previewImgBigUrl='" + previewImgBigUrl + '\'' +
                ", msgImgCellUrl='" + msgImgCellUrl + '\'' +
                ", resourceZipPathUrl='" + resourceZipPathUrl + '\'' +
                ", animationZipUrl='" + animationZipUrl + '\'' +
                ", previewImgBottomUrl='" + previewImgBottomUrl + '\'' +
                ", purchaseType=" + purchaseType +
                ", price=" + price +
                ", animationEffect=" + animationEffect +
                ", unlockGrade=" + unlockGrade +
                ", status=" + status +
                ", createTime=" + createTime +
                '}';
    }
}
