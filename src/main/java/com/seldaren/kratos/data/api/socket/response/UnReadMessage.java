/*
 * Offline chat record as Gson reads it. It uses the same JSON keys as the pushed chat message,
 * plus a few of its own: the server id, system_time, the unread count and the story fields. The
 * getters only read what was parsed. getMessage is the one conversion point: each call copies a
 * subset of the fields into a new Message through its builder. Absent keys leave ints at 0 and
 * strings null, and those values pass into the Message unchanged.
 */
package com.seldaren.kratos.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.Message;
import com.seldaren.kratos.data.api.socket.request.SendState;
import java.io.Serializable;

/**
 * One chat message kept for the user while offline; getMessage turns it into a Message.
 */
public class UnReadMessage implements Serializable {
    private static final long serialVersionUID = 4567906401798646797L;

    /**
     * The server-side id from the id key. getMessage does not use it and builds its own id
     * instead.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("local_id")
    private String localId;
    /**
     * Passed to both setUserFromId and setFromId, and forms the second half of the built id.
     */
    @SerializedName("from_id")
    private int fromUserId;
    /**
     * from_nick goes to setFromNick; the Message's nick comes from title instead.
     */
    @SerializedName("from_nick")
    private String fromUserNickName;
    @SerializedName("avatar")
    private String avatarUri;
    @SerializedName("userId")
    private int userId;
    /**
     * The sender-side creation time. It becomes the Message's create time and the first half of
     * its id.
     */
    @SerializedName("ctime")
    private long createTime;
    /**
     * Read only through its getter; getMessage does not copy it.
     */
    @SerializedName("system_time")
    private long sysTemCreateTime;
    /**
     * Passed to setType, so the Message's type is this chat type number.
     */
    @SerializedName("chattype")
    private int chatType;
    /**
     * content, not msg, becomes the Message's content. The msg key below stays here as
     * contentMessage and is not copied.
     */
    @SerializedName("content")
    private String content;
    @SerializedName("msg")
    private String contentMessage;
    @SerializedName("friendstate")
    private int friendState;
    /**
     * Read only through getUnread; it is not copied into the Message.
     */
    @SerializedName("unread")
    private int unread;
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
    @SerializedName("fs")
    private int fromSystem;
    /**
     * getMessage copies title into the Message's nick.
     */
    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String text;
    /**
     * pic, desc, key_desc, story_id and attitude can be read through their getters, but getMessage
     * copies none of them.
     */
    @SerializedName("pic")
    private String pic;
    @SerializedName("desc")
    private String description;
    @SerializedName("key_desc")
    private String keyDescription;
    @SerializedName("story_id")
    private int storyId;
    @SerializedName("attitude")
    private int attitude;
    @SerializedName("linkurl")
    private String linkUrl;
    @SerializedName("liveavatarurl")
    private String liveAvatarUrl;
    @SerializedName("private_live_key")
    private String privateLiveKey;
    /**
     * The props and props_diamond_num keys are not copied. Only propsName, giftBigPhotoName,
     * userDiamondNum, propScore and propBankNote reach the Message.
     */
    @SerializedName("props")
    private String props;
    @SerializedName("props_name")
    private String propsName;
    @SerializedName("props_diamond_num")
    private int propsDiamondNum;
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
    /**
     * hour, grade and vip are kept here only; getMessage does not pass them on.
     */
    @SerializedName("hour")
    private int hour;
    @SerializedName("grade")
    private int grade;
    @SerializedName("vip")
    private int vip;
    /**
     * The group fields gid, chatid, groupname, groupavatar and groupmembercount are all copied
     * into the Message.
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
    /**
     * useName and deleteId are not copied, while useAvatar is.
     */
    @SerializedName("usename")
    private int useName;
    @SerializedName("deleteid")
    private int deleteId;

    public String getId() {
        return id;
    }

    public String getLocalId() {
        return localId;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public String getFromUserNickName() {
        return fromUserNickName;
    }

    public String getAvatarUri() {
        return avatarUri;
    }

    public int getUserId() {
        return userId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getSysTemCreateTime() {
        return sysTemCreateTime;
    }

    public int getChatType() {
        return chatType;
    }

    public String getContent() {
        return content;
    }

    public String getContentMessage() {
        return contentMessage;
    }

    public int getFriendState() {
        return friendState;
    }

    public int getUnread() {
        return unread;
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

    public String getPic() {
        return pic;
    }

    public String getDescription() {
        return description;
    }

    public String getKeyDescription() {
        return keyDescription;
    }

    public int getStoryId() {
        return storyId;
    }

    public int getAttitude() {
        return attitude;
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
     * The message as the chat stores it: received, so its state is SUCCEED, and its id is built as
     * for a message pushed live (creation time followed by the sender's id), so one message read
     * both ways is stored once.
     */
    public Message getMessage() {
        // The empty-string prefix makes + join text instead of adding numbers. For example,
        // createTime 1500 and fromUserId 42 give "150042"; without the prefix, the id would be the
        // sum 1542. The sender and receiver are each set twice, through setUserFromId and
        // setFromId and through setUserToId and setToId, with the same values. The send state is
        // always SUCCEED's code. Fields not passed here, such as text, msg and vip, are missing
        // from the Message.
        return new Message.Builder()
                .setId("" + createTime + fromUserId)
                .setLocalId(localId)
                .setUserFromId(fromUserId)
                .setUserToId(userId)
                .setType(chatType)
                .setCreateTime(createTime)
                .setContent(content)
                .setFriendState(friendState)
                .setImageWidth(imageWidth)
                .setImageHeight(imageHeight)
                .setAudioSecond(audioSecond)
                .setGiftBigPhotoName(giftBigPhotoName)
                .setStay(stay)
                .setUserDiamondNum(userDiamondNum)
                .setPropScore(propScore)
                .setPropBankNote(propBankNote)
                .setSendState(SendState.SUCCEED.getCode())
                .setPropsName(propsName)
                .setFromSystem(fromSystem)
                .setLinkUrl(linkUrl)
                .setLiveAvatarUrl(liveAvatarUrl)
                .setNick(title)
                .setFacePackageId(facePackageId)
                .setImage(image)
                .setGid(gid)
                .setChatId(chatId)
                .setGroupAvatar(groupAvatar)
                .setGroupName(groupName)
                .setGroupMemberCount(groupMemberCount)
                .setUseAvatar(useAvatar)
                .setAvatar(avatarUri)
                .setFromId(fromUserId)
                .setToId(userId)
                .setLevel(level)
                .setFromNick(fromUserNickName)
                .setPrivateLiveKey(privateLiveKey)
                .build();
    }
}
