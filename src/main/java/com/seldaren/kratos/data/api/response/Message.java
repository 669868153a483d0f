/*
 * Holds one chat message as a value object and converts it to and from RealmMessage, the stored
 * form. Instances come either from the Builder, whose build() forwards every collected value to
 * the long positional constructor, or from realmValueOf, which feeds each RealmMessage getter into
 * a Builder. getRealmData goes the other way and turns the int type and sendState codes into
 * ChatType and SendState values on the way out. Fields such as id, type, content and createTime
 * are fixed after construction. Setters let callers change send state, some local paths, sender
 * details and group details in place. MessageSource maps source names to integer codes and
 * range-checks raw codes.
 */
package com.seldaren.kratos.data.api.response;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.data.api.socket.request.ChatType;
import com.seldaren.kratos.data.api.socket.request.SendState;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so default Java serialization covers the whole object
 * without custom hooks.
 */
public class Message implements Serializable {

    /**
     * Fixed serialization ID: changing it makes instances serialized earlier fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = -2567300492214110171L;
    /**
     * Copied unchanged into the realm copy. It stays null when the Builder never gets setId, since
     * nothing checks it.
     */
    private String id;
    /**
     * The int fields default to 0 when the matching Builder setter is not called, so a 0 cannot be
     * told apart from an unset value.
     */
    private int userFromId;
    private int userToId;
    /**
     * Raw chat type code. getRealmData converts it with ChatType.valueOfFromCode, while
     * realmValueOf reads it back from the realm getter as an int.
     */
    private int type;
    /**
     * Kept as a long, unlike the neighbouring ints, and passed straight through the Builder and
     * both realm conversions.
     */
    private long createTime;
    private String content;
    private int friendState;
    private int imageWidth;
    private int imageHeight;
    private int audioSecond;

    private String localId;//本地自己添加

    private String giftBigPhotoName;
    private int stay;
    private int userDiamondNum;
    private int propScore;
    private int propBankNote;

    /**
     * getRealmData maps this int code through SendState.valueOfFromCode. Because setSendState can
     * change it after construction, each later getRealmData call picks up the new state.
     */
    private int sendState;//本地添加自己设置发送失败或者成功
    private String localImagePath;//图片发送的时候，图片在本地的地址
    private String localResizeImagePath;//图片的原路径对应的缩略图的原图地址
    private String localThumbImagePath;//图片的原路径对应的缩略图的缩略图地址
    private String localAudioPath;//语音的路径
    /**
     * This field has no setter, so its value is fixed once the Builder or realmValueOf supplies
     * it. It is still copied both ways with the realm.
     */
    private String localFileKey;
    private String propsName;

    private int fromSystem;
    private String linkUrl;
    private String nick;//用户昵称
    private String liveAvatarUrl;//直播预告头图

    private int facePackageId;
    private String image;


    private int gid;//群id
    private String groupAvatar;//群头像
    private int chatId;
    private int useAvatar;
    private int groupMemberCount;//群成员
    private String groupName;//群名称

    private String avatar;//头像
    /**
     * Kept apart from userFromId and userToId. Both pairs are copied independently through the
     * constructor, the Builder and both realm conversions, so setting one pair never updates the
     * other.
     */
    private int fromId;
    private int level;
    private int toId;
    private String fromNick;
    private String privateLiveKey;
    /**
     * Spelled audiounRead in every accessor and realm mapping, so a rename has to change all of
     * them together.
     */
    private int audiounRead;
    /**
     * The three theme fields map to the liveTheme-prefixed properties of RealmMessage in both
     * realmValueOf and getRealmData.
     */
    private int themeId;
    private String themeName;
    private String themeImageUrl;


    /**
     * Takes all 45 values by position, in an order that differs from the field declarations:
     * liveAvatarUrl, nick and linkUrl follow fromSystem here. Several neighbours share a type, so
     * swapped arguments in Builder.build would still compile but would store values in the wrong
     * fields.
     */
    public Message(String id, int userFromId, int userToId, int type, long createTime, String content,
                   int friendState, int imageWidth, int imageHeight, int audioSecond, String localId,
                   String giftBigPhotoName, int stay, int userDiamondNum,
                   int propScore, int propBankNote, int sendState, String localImagePath,
                   String localResizeImagePath, String localThumbImagePath,
                   String localAudioPath, String localFileKey, String propsName,
                   int fromSystem, String liveAvatarUrl, String nick, String linkUrl, int facePackageId, String image,
                   int gid, String groupAvatar,
                   int chatId, int useAvatar, String groupName, int groupMemberCount, String avatar, int level, int fromId, int toId,
                   String fromNick, String privateLiveKey, int audiounRead,int themeId,String themeName,String themeImageUrl) {
        // Each parameter is stored as given, with no null or range checks.
        this.id = id;
        this.userFromId = userFromId;
        this.userToId = userToId;
        this.type = type;
        this.createTime = createTime;
        this.content = content;
        this.friendState = friendState;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.audioSecond = audioSecond;
        this.localId = localId;
        this.giftBigPhotoName = giftBigPhotoName;
        this.stay = stay;
        this.userDiamondNum = userDiamondNum;
        this.propScore = propScore;
        this.propBankNote = propBankNote;
        this.sendState = sendState;
        this.localImagePath = localImagePath;
        this.localResizeImagePath = localResizeImagePath;
        this.localThumbImagePath = localThumbImagePath;
        this.localAudioPath = localAudioPath;
        this.localFileKey = localFileKey;
        this.propsName = propsName;
        this.fromSystem = fromSystem;
        this.linkUrl = linkUrl;
        this.nick = nick;
        this.liveAvatarUrl = liveAvatarUrl;
        this.facePackageId = facePackageId;
        this.image = image;

        this.gid = gid;
        this.groupAvatar = groupAvatar;
        this.chatId = chatId;
        this.useAvatar = useAvatar;
        this.groupMemberCount = groupMemberCount;
        this.groupName = groupName;
        this.avatar = avatar;
        this.fromId = fromId;
        this.level = level;
        this.toId = toId;
        this.fromNick = fromNick;
        this.privateLiveKey = privateLiveKey;
        this.audiounRead = audiounRead;
        this.themeId = themeId;
        this.themeName = themeName;
        this.themeImageUrl = themeImageUrl;
    }

    /**
     * Copies every RealmMessage property through the Builder and reads the theme values from the
     * realm's liveTheme getters. A null argument throws NullPointerException at the first getter
     * call. No value is validated or changed on the way.
     */
    public static Message realmValueOf(RealmMessage realmMessage) {
        // Setter order in this chain does not matter, because the Builder only stores each value.
        // The constructor order is applied in build().
        return new Message.Builder().setId(realmMessage.getId())
                .setUserFromId(realmMessage.getUserFromId())
                .setUserToId(realmMessage.getUserToId())
                .setType(realmMessage.getType())
                .setCreateTime(realmMessage.getCreateTime())
                .setContent(realmMessage.getContent())
                .setFriendState(realmMessage.getFriendState())
                .setImageWidth(realmMessage.getImageWidth())
                .setImageHeight(realmMessage.getImageHeight())
                .setAudioSecond(realmMessage.getAudioSecond())
                .setLocalId(realmMessage.getLocalId())
                .setGiftBigPhotoName(realmMessage.getGiftBigPhotoName())
                .setStay(realmMessage.getStay())
                .setUserDiamondNum(realmMessage.getUserDiamondNum())
                .setPropScore(realmMessage.getPropScore())
                .setPropBankNote(realmMessage.getPropBankNote())
                .setSendState(realmMessage.getSendState())
                .setLocalImagePath(realmMessage.getLocalImagePath())
                .setLocalResizeImagePath(realmMessage.getLocalResizeImagePath())
                .setLocalThumbImagePath(realmMessage.getLocalThumbImagePath())
                .setLocalAudioPath(realmMessage.getLocalAudioPath())
                .setPropsName(realmMessage.getPropsName())
                .setFromSystem(realmMessage.getFromSystem())
                .setLinkUrl(realmMessage.getLinkUrl())
                .setLiveAvatarUrl(realmMessage.getLiveAvatarUrl())
                .setNick(realmMessage.getNick())
                .setLocalFileKey(realmMessage.getLocalFileKey())
                .setFacePackageId(realmMessage.getFacePackageId())
                .setImage(realmMessage.getImage())
                .setUseAvatar(realmMessage.getUseAvatar())
                .setGid(realmMessage.getGid())
                .setGroupMemberCount(realmMessage.getGroupMemberCount())
                .setGroupName(realmMessage.getGroupName())
                .setChatId(realmMessage.getChatId())
                .setGroupAvatar(realmMessage.getGroupAvatar())
                .setAvatar(realmMessage.getAvatar())
                .setToId(realmMessage.getToId())
                .setLevel(realmMessage.getLevel())
                .setFromNick(realmMessage.getFromNick())
                .setFromId(realmMessage.getFromId())
                .setAudiounRead(realmMessage.getAudiounRead())

                .setThemeId(realmMessage.getLiveThemeId())
                .setThemeName(realmMessage.getLiveThemeName())
                .setThemeImageUrl(realmMessage.getLiveThemeImageUrl())

                .setPrivateLiveKey(realmMessage.getPrivateLiveKey())

                .build();
    }


    public String getId() {
        return id;
    }

    public int getUserFromId() {
        return userFromId;
    }

    public int getUserToId() {
        return userToId;
    }

    /**
     * Returns the raw int code, not a ChatType.
     */
    public int getType() {
        return type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public int getFriendState() {
        return friendState;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getAudioSecond() {
        return audioSecond;
    }

    public String getLocalId() {
        return localId;
    }

    /**
     * Returns the raw int code that getRealmData passes through SendState.valueOfFromCode.
     */
    public int getSendState() {
        return sendState;
    }

    /**
     * Changes the state in place. The new value reaches a RealmMessage only when getRealmData is
     * called again, since each call builds its copy from the current fields.
     */
    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public String getLocalImagePath() {
        return localImagePath;
    }

    public String getLocalResizeImagePath() {
        return localResizeImagePath;
    }

    public void setLocalResizeImagePath(String localResizeImagePath) {
        this.localResizeImagePath = localResizeImagePath;
    }

    public String getLocalAudioPath() {
        return localAudioPath;
    }

    public void setLocalAudioPath(String localAudioPath) {
        this.localAudioPath = localAudioPath;
    }

    public int getStay() {
        return stay;
    }

    public String getGiftBigPhotoName() {
        return giftBigPhotoName;
    }

    public int getUserDiamondNum() {
        return userDiamondNum;
    }

    public String getLocalFileKey() {
        return localFileKey;
    }

    public String getLocalThumbImagePath() {
        return localThumbImagePath;
    }

    public void setLocalThumbImagePath(String localThumbImagePath) {
        this.localThumbImagePath = localThumbImagePath;
    }

    public int getPropScore() {
        return propScore;
    }

    public int getPropBankNote() {
        return propBankNote;
    }

    public String getPropsName() {
        return propsName;
    }

    public void setPropsName(String propsName) {
        this.propsName = propsName;
    }

    public int getFromSystem() {
        return fromSystem;
    }

    public void setFromSystem(int fromSystem) {
        this.fromSystem = fromSystem;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getLiveAvatarUrl() {
        return liveAvatarUrl;
    }

    public void setLiveAvatarUrl(String liveAvatarUrl) {
        this.liveAvatarUrl = liveAvatarUrl;
    }

    public int getFacePackageId() {
        return facePackageId;
    }

    public void setFacePackageId(int facePackageId) {
        this.facePackageId = facePackageId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getGid() {
        return gid;
    }

    /**
     * The group fields gid, groupName, groupAvatar, chatId, groupMemberCount and useAvatar all
     * have setters, so they can be updated after construction and are carried by the next
     * getRealmData call.
     */
    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public int getGroupMemberCount() {
        return groupMemberCount;
    }

    public void setGroupMemberCount(int groupMemberCount) {
        this.groupMemberCount = groupMemberCount;
    }

    public int getUseAvatar() {
        return useAvatar;
    }

    public void setUseAvatar(int useAvatar) {
        this.useAvatar = useAvatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getFromId() {
        return fromId;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getFromNick() {
        return fromNick;
    }

    public void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    public String getPrivateLiveKey() {
        return privateLiveKey;
    }

    public void setPrivateLiveKey(String privateLiveKey) {
        this.privateLiveKey = privateLiveKey;
    }

    public int getAudiounRead() {

        return audiounRead;
    }

    public void setAudiounRead(int audiounRead) {
        this.audiounRead = audiounRead;
    }

    /**
     * Within this class, the theme values are read only by getRealmData, which hands them to the
     * liveTheme setters of RealmMessage.Builder.
     */
    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setThemeImageUrl(String themeImageUrl) {
        this.themeImageUrl = themeImageUrl;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }


    /**
     * Reads the current field values on every call, so it reflects any setter changes made since
     * construction. Only type and sendState are converted, through ChatType.valueOfFromCode and
     * SendState.valueOfFromCode; every other field is copied as is. The theme fields go to the
     * liveTheme setters.
     */
    public RealmMessage getRealmData() {
        return new RealmMessage.Builder().setUserFromId(userFromId).setUserToId(userToId)
                .setId(id)
                .setType(ChatType.valueOfFromCode(type))
                .setLocalId(localId)
                .setCreateTime(createTime)
                .setContent(content)
                .setFriendState(friendState)
                .setSendState(SendState.valueOfFromCode(sendState))
                .setImageWidth(imageWidth)
                .setImageHeight(imageHeight)
                .setAudioSecond(audioSecond)
                .setLocalImagePath(localImagePath)
                .setLocalResizeImagePath(localResizeImagePath)
                .setLocalThumbImagePath(localThumbImagePath)
                .setLocalAudioPath(localAudioPath)
                .setLocalFileKey(localFileKey)
                .setGiftBigPhotoName(giftBigPhotoName)
                .setStay(stay)
                .setUserDiamondNum(userDiamondNum)
                .setPropScore(propScore)
                .setPropBankNote(propBankNote)
                .setPropsName(propsName)
                .setFromSystem(fromSystem)
                .setNick(nick)
                .setLinkUrl(linkUrl)
                .setLiveAvatarUrl(liveAvatarUrl)
                .setFacePackageId(facePackageId)
                .setImage(image)
                .setGid(gid)
                .setGroupAvatar(groupAvatar)
                .setGroupMemberCount(groupMemberCount)
                .setChatId(chatId)
                .setGroupName(groupName)
                .setUseAvatar(useAvatar)
                .setAvatar(avatar)
                .setLevel(level)
                .setFromId(fromId)
                .setToId(toId)
                .setFromNick(fromNick)
                .setPrivateLiveKey(privateLiveKey)
                .setAudiounRead(audiounRead)

                .setLiveThemeId(themeId)
                .setLiveThemeName(themeName)
                .setLiveThemeImageUrl(themeImageUrl)
                .build();
    }

    /**
     * Collects values for the Message constructor. A setter that is never called leaves its field
     * at the Java default (null, 0 or 0L), which build() passes on unchanged. Setters may be
     * called in any order, and a repeated call overwrites the earlier value.
     */
    public static class Builder {
        private String id;
        private int userFromId;
        private int userToId;
        private int type;
        private long createTime;
        private String content;
        private int friendState;
        private int imageWidth;
        private int imageHeight;
        private int audioSecond;
        private String localId;
        private String giftBigPhotoName;
        private int stay;
        private int userDiamondNum;
        private int propScore;
        private int propBankNote;

        private int sendState;
        private String localImagePath;
        private String localResizeImagePath;//图片的原路径对应的缩略图的原图地址
        private String localThumbImagePath;//图片的原路径对应的缩略图的缩略图地址
        private String localAudioPath;
        private String localFileKey;
        private String propsName;

        private int fromSystem;
        private String linkUrl;
        private String nick;//用户昵称
        private String liveAvatarUrl;//直播预告头图

        private int facePackageId;
        private String image;

        private int useAvatar;
        private int groupMemberCount;
        private String groupName;
        private int gid;
        private int chatId;
        private String groupAvatar;//群头像

        private int toId;
        private String avatar;
        private int level;
        private int fromId;
        private String fromNick;
        private int audiounRead;
        private String privateLiveKey;

        private int themeId;
        private String themeName;
        private String themeImageUrl;

        /**
         * Every setter returns this so that calls chain, as realmValueOf does.
         */
        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setUserFromId(int from) {
            this.userFromId = from;
            return this;
        }

        public Builder setUserToId(int to) {
            this.userToId = to;
            return this;
        }

        /**
         * Stores the raw code as given. The conversion to ChatType happens only in getRealmData.
         */
        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setCreateTime(long createTime) {
            this.createTime = createTime;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setFriendState(int friendState) {
            this.friendState = friendState;
            return this;
        }

        public Builder setImageWidth(int imageWidth) {
            this.imageWidth = imageWidth;
            return this;
        }

        public Builder setImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
            return this;
        }

        public Builder setAudioSecond(int audioSecond) {
            this.audioSecond = audioSecond;
            return this;
        }

        /**
         * Setter order in the Builder does not follow the constructor order. Only build() has to
         * match that order.
         */
        public Builder setGid(int gid) {
            this.gid = gid;
            return this;
        }

        public Builder setLocalId(String localId) {
            this.localId = localId;
            return this;
        }

        public Builder setGiftBigPhotoName(String giftBigPhotoName) {
            this.giftBigPhotoName = giftBigPhotoName;
            return this;
        }

        public Builder setStay(int stay) {
            this.stay = stay;
            return this;
        }

        public Builder setUserDiamondNum(int userDiamondNum) {
            this.userDiamondNum = userDiamondNum;
            return this;
        }

        public Builder setPropScore(int propScore) {
            this.propScore = propScore;
            return this;
        }

        public Builder setPropBankNote(int propBankNote) {
            this.propBankNote = propBankNote;
            return this;
        }

        public Builder setSendState(int sendState) {
            this.sendState = sendState;
            return this;
        }

        public Builder setLocalImagePath(String localImagePath) {
            this.localImagePath = localImagePath;
            return this;
        }

        public Builder setLocalResizeImagePath(String localResizeImagePath) {
            this.localResizeImagePath = localResizeImagePath;
            return this;
        }

        public Builder setLocalThumbImagePath(String localThumbImagePath) {
            this.localThumbImagePath = localThumbImagePath;
            return this;
        }

        public Builder setLocalAudioPath(String localAudioPath) {
            this.localAudioPath = localAudioPath;
            return this;
        }

        public Builder setLocalFileKey(String localFileKey) {
            this.localFileKey = localFileKey;
            return this;
        }

        public Builder setPropsName(String propsName) {
            this.propsName = propsName;
            return this;
        }


        public Builder setFromSystem(int fromSystem) {
            this.fromSystem = fromSystem;
            return this;
        }

        public Builder setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
            return this;
        }

        public Builder setLiveAvatarUrl(String liveAvatarUrl) {
            this.liveAvatarUrl = liveAvatarUrl;
            return this;
        }

        public Builder setNick(String nick) {
            this.nick = nick;
            return this;
        }

        public Builder setFacePackageId(int facePackageId) {
            this.facePackageId = facePackageId;
            return this;
        }

        public Builder setImage(String image) {
            this.image = image;
            return this;
        }

        public Builder setUseAvatar(int useAvatar) {
            this.useAvatar = useAvatar;
            return this;
        }

        public Builder setGroupMemberCount(int groupMemberCount) {
            this.groupMemberCount = groupMemberCount;
            return this;
        }

        public Builder setChatId(int chatId) {
            this.chatId = chatId;
            return this;
        }

        public Builder setGroupAvatar(String groupAvatar) {
            this.groupAvatar = groupAvatar;
            return this;
        }

        public Builder setGroupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        public Builder setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder setFromId(int fromId) {
            this.fromId = fromId;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setToId(int toId) {
            this.toId = toId;
            return this;
        }

        public Builder setFromNick(String fromNick) {
            this.fromNick = fromNick;
            return this;
        }

        public Builder setPrivateLiveKey(String privateLiveKey) {
            this.privateLiveKey = privateLiveKey;
            return this;
        }

        public Builder setAudiounRead(int audiounRead) {
            this.audiounRead = audiounRead;
            return this;
        }

        public Builder setThemeId(int themeId) {
            this.themeId = themeId;
            return this;
        }

        public Builder setThemeName(String themeName) {
            this.themeName = themeName;
            return this;
        }

        public Builder setThemeImageUrl(String themeImageUrl) {
            this.themeImageUrl = themeImageUrl;
            return this;
        }

        /**
         * Passes values in the constructor's positional order, which differs from the field order
         * above. For example, liveAvatarUrl comes before nick and linkUrl, and chatId comes before
         * useAvatar, groupName and groupMemberCount. Each call returns a new Message, and the
         * Builder stays usable for further builds.
         */
        public Message build() {
            return new Message(id, userFromId, userToId, type, createTime, content, friendState,
                    imageWidth, imageHeight, audioSecond, localId, giftBigPhotoName, stay, userDiamondNum,
                    propScore, propBankNote, sendState, localImagePath, localResizeImagePath, localThumbImagePath,
                    localAudioPath, localFileKey, propsName, fromSystem, liveAvatarUrl, nick, linkUrl, facePackageId, image,
                    gid, groupAvatar,
                    chatId, useAvatar, groupName, groupMemberCount, avatar, level, fromId, toId, fromNick, privateLiveKey, audiounRead,themeId, themeName, themeImageUrl);
        }
    }

    /**
     * Maps source names to the integer codes returned by getCode.
     */
    public enum MessageSource {
        NORMAL(0),
        SYSTEM(1),
        GROUP(2),
        LIVE_REMIND(4),
        LIVE_STORY_ZAN(4),;

        private int code;

        MessageSource(int code) {
            this.code = code;
        }

        /**
         * Tests the raw value against the range 0 to 4 instead of looking up the declared
         * constants. So 0, 1, 2, 3 and 4 return true, while 5 or -1 return false.
         */
        public static boolean isBelongCurrentMessageSource(int messageSource) {
            switch (messageSource) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    return true;
                default:
                    return false;
            }
        }

        /**
         * Returns the code given at declaration. isBelongCurrentMessageSource does not use it.
         */
        public int getCode() {
            return code;
        }
    }

}
