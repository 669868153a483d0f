/*
 * Gson-mapped payload of a pushed chat message. Each field takes the JSON key in its
 * SerializedName, which often differs from the Java name. The envelope's kind and code come from
 * SocketBaseResponse. Nothing is set after parsing, so an instance holds exactly what the server
 * sent, with 0 or null for absent keys. toString prints only the identifying fields, for logs.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

/**
 * A chat message pushed by the socket, one-to-one "chat" or group "groupchat".
 */
public class MessageResponse extends SocketBaseResponse {
    private static final long serialVersionUID = 1429448690712043266L;

    /**
     * UnReadMessage maps the same local_id key, so both payload forms expose this value under the
     * same JSON name.
     */
    @SerializedName("local_id")
    private String localId;
    /**
     * from_id is held as an int, so a non-numeric value there makes Gson fail to parse the whole
     * message.
     */
    @SerializedName("from_id")
    private int fromId;
    /**
     * The nickname comes from from_nick; nothing in this mapping reads a key called nick.
     */
    @SerializedName("from_nick")
    private String nick;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("userId")
    private int userId;
    /**
     * ctime is held as a long, so a time beyond int range still parses. UnReadMessage maps the
     * same key and uses it in the id it builds.
     */
    @SerializedName("ctime")
    private long createTime;
    @SerializedName("chattype")
    private int chatType;
    /**
     * The names cross over here. The content key fills message, and the msg key below fills
     * contentMessage. So getMessage() returns the content text, and getContentMessage() returns
     * msg.
     */
    @SerializedName("content")
    private String message;
    @SerializedName("msg")
    private String contentMessage;
    @SerializedName("friendstate")
    private int friendState;
    @SerializedName("audiosecond")
    private int audioSecond;
    @SerializedName("width")
    private int imageWidth;
    @SerializedName("height")
    private int imageHeight;
    @SerializedName("image")
    private String image;
    @SerializedName("facepackageid")
    private int facePackageId;
    /**
     * Kept as the raw int from fs; nothing limits it to 0 or 1.
     */
    @SerializedName("fs")
    private int fromSystem;
    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String text;
    @SerializedName("linkurl")
    private String linkUrl;
    @SerializedName("liveavatarurl")
    private String liveAvatarUrl;
    @SerializedName("private_live_key")
    private String privateLiveKey;
    @SerializedName("themeId")
    private int themeId;
    @SerializedName("themeName")
    private String themeName;
    @SerializedName("themeImageUrl")
    private String themeImageUrl;
    @SerializedName("props")
    private String props;
    @SerializedName("props_name")
    private String propsName;
    @SerializedName("props_diamond_num")
    private int propsDiamondNum;
    /**
     * The bphoto key fills giftBigPhotoName; the key and the field name differ completely.
     */
    @SerializedName("bphoto")
    private String giftBigPhotoName;
    @SerializedName("user_diamond_num")
    private int userDiamondNum;
    @SerializedName("propscore")
    private int propScore;
    @SerializedName("propbanknote")
    private int propBankNote;
    @SerializedName("stay")
    private int stay;
    @SerializedName("hour")
    private int hour;
    @SerializedName("grade")
    private int grade;
    @SerializedName("vip")
    private int vip;
    /**
     * Group fields. When the JSON lacks these keys, the ints stay 0 and the strings null, so a gid
     * of 0 looks the same as a missing one.
     */
    @SerializedName("gid")
    private int gid;
    @SerializedName("chatid")
    private int chatId;
    @SerializedName("groupname")
    private String groupName;
    @SerializedName("groupavatar")
    private String groupAvatar;
    @SerializedName("groupmembercount")
    private int groupMemberCount;
    @SerializedName("level")
    private int level;
    @SerializedName("useavatar")
    private int useAvatar;
    @SerializedName("usename")
    private int useName;
    /**
     * deleteid is read as an int like the other ids, so an absent key gives 0.
     */
    @SerializedName("deleteid")
    private int deleteId;

    public String getLocalId() {
        return localId;
    }

    public int getFromId() {
        return fromId;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getUserId() {
        return userId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getChatType() {
        return chatType;
    }

    public String getMessage() {
        return message;
    }

    public String getContentMessage() {
        return contentMessage;
    }

    public int getFriendState() {
        return friendState;
    }

    public int getAudioSecond() {
        return audioSecond;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public String getImage() {
        return image;
    }

    public int getFacePackageId() {
        return facePackageId;
    }

    public int getFromSystem() {
        return fromSystem;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLiveAvatarUrl() {
        return liveAvatarUrl;
    }

    public String getPrivateLiveKey() {
        return privateLiveKey;
    }

    public int getThemeId() {
        return themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getThemeImageUrl() {
        return themeImageUrl;
    }

    public String getProps() {
        return props;
    }

    public String getPropsName() {
        return propsName;
    }

    public int getPropsDiamondNum() {
        return propsDiamondNum;
    }

    public String getGiftBigPhotoName() {
        return giftBigPhotoName;
    }

    public int getUserDiamondNum() {
        return userDiamondNum;
    }

    public int getPropScore() {
        return propScore;
    }

    public int getPropBankNote() {
        return propBankNote;
    }

    public int getStay() {
        return stay;
    }

    public int getHour() {
        return hour;
    }

    public int getGrade() {
        return grade;
    }

    public int getVip() {
        return vip;
    }

    public int getGid() {
        return gid;
    }

    public int getChatId() {
        return chatId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public int getGroupMemberCount() {
        return groupMemberCount;
    }

    public int getLevel() {
        return level;
    }

    public int getUseAvatar() {
        return useAvatar;
    }

    public int getUseName() {
        return useName;
    }

    public int getDeleteId() {
        return deleteId;
    }


    /**
     * The output leaves out content, images and gift data so log lines stay short. type and code
     * are the raw envelope fields, not the enums from getType() and getCode(). For example, a code
     * of 5 prints as 5, not BLACKLIST, and a missing t prints as null.
     */
    @Override
    public String toString() {
        return "MessageResponse{type=" + type + ", code=" + code + ", localId='" + localId + "', fromId=" + fromId
                + ", userId=" + userId + ", chatType=" + chatType + ", createTime=" + createTime + ", gid=" + gid + "}";
    }
}
