/*
 * Describes one banner entry from the server: display text, image and room-cover URLs, ordering
 * and sizing numbers, a link and controller name, a tracking flag, and share settings. Gson fills
 * every field from its matching JSON key, and shareImg is the one key that differs from its field
 * name. Share data is read in two ways: isShare turns the raw integer into a boolean, and
 * getShareData packs the four share strings into a separate BannerShareData object.
 */
package com.seldaren.kratos.data.api.response;

import com.google.gson.annotations.SerializedName;

public class Banner {
    @SerializedName(value = "label")
    private String label;
    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "type")
    private int type;
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "subTitle")
    private String subTitle;
    @SerializedName(value = "linkContent")
    private String linkContent;
    @SerializedName(value = "photoUrl")
    private String photoUrl;
    @SerializedName(value = "module")
    private int module;
    @SerializedName(value = "createTime")
    private long createTime;
    @SerializedName(value = "updateTime")
    private long updateTime;
    @SerializedName(value = "sortNum")
    private int sortNum;
    @SerializedName(value = "sizeType")
    private int sizeType;
    @SerializedName(value = "roomOwnerId")
    private int roomOwnerId;
    @SerializedName(value = "roomCover")
    private String roomCover;
    @SerializedName(value = "buttonDesc")
    private String buttonDesc;
    @SerializedName(value = "androidControllerName")
    private String androidControllerName;
    @SerializedName(value = "trackPoint")
    private boolean trackPoint;

    /**
     * Kept as the raw int from JSON; isShare() below converts it, so the integer itself is never
     * exposed.
     */
    @SerializedName(value = "isShare")
    private int isShare;
    @SerializedName(value = "shareSubTitle")
    private String shareSubTitle;
    @SerializedName(value = "shareTitle")
    private String shareTitle;
    @SerializedName(value = "shareLinked")
    private String shareLinked;
    /**
     * The JSON key shareImg lands in shareImgUri, so renaming this field without keeping the
     * annotation would stop it being filled.
     */
    @SerializedName(value = "shareImg")
    private String shareImgUri;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getLinkContent() {
        return linkContent;
    }

    public void setLinkContent(String linkContent) {
        this.linkContent = linkContent;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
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

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getSizeType() {
        return sizeType;
    }

    public void setSizeType(int sizeType) {
        this.sizeType = sizeType;
    }

    public int getRoomOwnerId() {
        return roomOwnerId;
    }

    public void setRoomOwnerId(int roomOwnerId) {
        this.roomOwnerId = roomOwnerId;
    }

    public String getRoomCover() {
        return roomCover;
    }

    public void setRoomCover(String roomCover) {
        this.roomCover = roomCover;
    }

    public String getButtonDesc() {
        return buttonDesc;
    }

    public void setButtonDesc(String buttonDesc) {
        this.buttonDesc = buttonDesc;
    }

    /**
     * Read-only: unlike most fields here, androidControllerName has no setter and keeps whatever
     * Gson parsed.
     */
    public String getAndroidControllerName() {
        return androidControllerName;
    }

    public boolean isTrackPoint() {
        return trackPoint;
    }

    public void setTrackPoint(boolean trackPoint) {
        this.trackPoint = trackPoint;
    }


    /**
     * Any nonzero value counts as shared: 1 or 2 give true, while 0 or a missing key give false.
     */
    public boolean isShare() {
        return isShare != 0;
    }

    public String getShareSubTitle() {
        return shareSubTitle;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareLinked() {
        return shareLinked;
    }

    public String getShareImgUri() {
        return shareImgUri;
    }

    /**
     * Makes a new BannerShareData on each call, passing subtitle, title, link and image in the
     * order its constructor expects; any of these strings may be null if its key was missing.
     */
    public BannerShareData getShareData() {
        return new BannerShareData(shareSubTitle, shareTitle, shareLinked, shareImgUri);
    }
}
