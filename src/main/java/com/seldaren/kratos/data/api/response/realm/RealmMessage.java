/*
 * Stores one chat message as a Realm row keyed on a String id, with plain getters and setters and
 * a nested Builder. The Builder records each chosen value as a small write action in call order
 * and replays them all on build or buildTo. A message can therefore be created from scratch, or
 * have only some of its fields updated on an object that is already stored. The plain setters take
 * raw int codes for type and sendState, while the Builder setters take ChatType and SendState and
 * store each one's getCode() result. Both paths end in the same int columns.
 */
package com.seldaren.kratos.data.api.response.realm;

import com.seldaren.kratos.data.api.socket.request.ChatType;
import com.seldaren.kratos.data.api.socket.request.SendState;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

// Realm model: the stored form of a Message, with the fields its mappers and proxies read.
public class RealmMessage extends RealmObject {

    /**
     * The String id is the row key, so two messages with the same id cannot both be stored.
     */
    @PrimaryKey
    private String id;
    /**
     * localId is a plain column beside the key; nothing here makes it unique or indexed, so a
     * lookup by it may match more than one row.
     */
    private String localId;
    private int userFromId;
    private int userToId;
    /**
     * type holds an int code. The Builder fills it from ChatType.getCode(), but setType(int) below
     * stores any int without going through ChatType.
     */
    private int type;
    /**
     * createTime is taken as given; neither the setters nor the Builder fill it in, so a message
     * built without setCreateTime keeps 0.
     */
    private long createTime;
    /**
     * content, contentMessage, text and desc are separate String columns; writing one never
     * touches the others.
     */
    private String content;
    /**
     * The int columns from here on hold whatever the caller passes, with no range check, and read
     * back as 0 when never set.
     */
    private int friendState;
    private int imageWidth;
    private int imageHeight;
    private int audioSecond;
    private String giftBigPhotoName;
    private int stay;
    private int userDiamondNum;
    private int propScore;
    private int propBankNote;
    /**
     * sendState works the same way as type: the Builder stores SendState.getCode(), and the plain
     * setter stores the raw int.
     */
    private int sendState;
    /**
     * The local path and key fields are ordinary nullable Strings; nothing here checks that the
     * paths exist.
     */
    private String localImagePath;
    private String localResizeImagePath;
    private String localThumbImagePath;
    private String localAudioPath;
    private String localFileKey;
    private String propsName;
    private int fromSystem;
    private String linkUrl;
    private String nick;
    private String liveAvatarUrl;
    private int facePackageId;
    private String image;
    private int gid;
    private String groupAvatar;
    private int chatId;
    private int useAvatar;
    private int groupMemberCount;
    private String groupName;
    private String avatar;
    /**
     * fromId and toId are columns separate from userFromId and userToId. Each setter writes only
     * its own column, so the pairs match only if callers set both.
     */
    private int fromId;
    private int level;
    private int toId;
    private String fromNick;
    private String privateLiveKey;
    private int audiounRead;
    private int liveThemeId;
    private String liveThemeName;
    private String liveThemeImageUrl;
    private int attitude;
    private String contentMessage;
    private String desc;
    private String keyDesc;
    private String pic;
    private int storyId;
    private String text;
    private String title;
    private int code;

    /**
     * Realm needs this public no-argument constructor to make objects when reading rows. build()
     * uses it too, so a built message starts with every field at 0 or null before its recorded
     * values are written.
     */
    public RealmMessage() {
    }

    public String getId() {
        return id;
    }

    /**
     * On an object Realm already manages, the key cannot be changed and every setter needs an open
     * write transaction. On a new unmanaged object these setters only change the Java fields.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public int getUserFromId() {
        return userFromId;
    }

    public void setUserFromId(int userFromId) {
        this.userFromId = userFromId;
    }

    public int getUserToId() {
        return userToId;
    }

    public void setUserToId(int userToId) {
        this.userToId = userToId;
    }

    public int getType() {
        return type;
    }

    /**
     * Takes the raw int code, unlike Builder.setType, which takes a ChatType and stores its code.
     */
    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFriendState() {
        return friendState;
    }

    public void setFriendState(int friendState) {
        this.friendState = friendState;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getAudioSecond() {
        return audioSecond;
    }

    public void setAudioSecond(int audioSecond) {
        this.audioSecond = audioSecond;
    }

    public String getGiftBigPhotoName() {
        return giftBigPhotoName;
    }

    public void setGiftBigPhotoName(String giftBigPhotoName) {
        this.giftBigPhotoName = giftBigPhotoName;
    }

    public int getStay() {
        return stay;
    }

    public void setStay(int stay) {
        this.stay = stay;
    }

    public int getUserDiamondNum() {
        return userDiamondNum;
    }

    public void setUserDiamondNum(int userDiamondNum) {
        this.userDiamondNum = userDiamondNum;
    }

    public int getPropScore() {
        return propScore;
    }

    public void setPropScore(int propScore) {
        this.propScore = propScore;
    }

    public int getPropBankNote() {
        return propBankNote;
    }

    public void setPropBankNote(int propBankNote) {
        this.propBankNote = propBankNote;
    }

    public int getSendState() {
        return sendState;
    }

    /**
     * Raw int counterpart of Builder.setSendState; no SendState is involved here.
     */
    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public String getLocalImagePath() {
        return localImagePath;
    }

    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    public String getLocalResizeImagePath() {
        return localResizeImagePath;
    }

    public void setLocalResizeImagePath(String localResizeImagePath) {
        this.localResizeImagePath = localResizeImagePath;
    }

    public String getLocalThumbImagePath() {
        return localThumbImagePath;
    }

    public void setLocalThumbImagePath(String localThumbImagePath) {
        this.localThumbImagePath = localThumbImagePath;
    }

    public String getLocalAudioPath() {
        return localAudioPath;
    }

    public void setLocalAudioPath(String localAudioPath) {
        this.localAudioPath = localAudioPath;
    }

    public String getLocalFileKey() {
        return localFileKey;
    }

    public void setLocalFileKey(String localFileKey) {
        this.localFileKey = localFileKey;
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

    public void setGid(int gid) {
        this.gid = gid;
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

    public int getUseAvatar() {
        return useAvatar;
    }

    public void setUseAvatar(int useAvatar) {
        this.useAvatar = useAvatar;
    }

    public int getGroupMemberCount() {
        return groupMemberCount;
    }

    public void setGroupMemberCount(int groupMemberCount) {
        this.groupMemberCount = groupMemberCount;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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

    public int getToId() {
        return toId;
    }

    public void setToId(int toId) {
        this.toId = toId;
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

    public int getLiveThemeId() {
        return liveThemeId;
    }

    public void setLiveThemeId(int liveThemeId) {
        this.liveThemeId = liveThemeId;
    }

    public String getLiveThemeName() {
        return liveThemeName;
    }

    public void setLiveThemeName(String liveThemeName) {
        this.liveThemeName = liveThemeName;
    }

    public String getLiveThemeImageUrl() {
        return liveThemeImageUrl;
    }

    public void setLiveThemeImageUrl(String liveThemeImageUrl) {
        this.liveThemeImageUrl = liveThemeImageUrl;
    }

    public int getAttitude() {
        return attitude;
    }

    public void setAttitude(int attitude) {
        this.attitude = attitude;
    }

    public String getContentMessage() {
        return contentMessage;
    }

    public void setContentMessage(String contentMessage) {
        this.contentMessage = contentMessage;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getKeyDesc() {
        return keyDesc;
    }

    public void setKeyDesc(String keyDesc) {
        this.keyDesc = keyDesc;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getStoryId() {
        return storyId;
    }

    public void setStoryId(int storyId) {
        this.storyId = storyId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /** Collects values and writes them into a new object (build) or into a stored one (buildTo). */
    public static class Builder {
        /**
         * One recorded assignment, run later against whichever target build or buildTo hands it.
         * The lambdas in the setters implement it and write the private fields directly, which
         * works because Builder is nested in RealmMessage.
         */
        private interface Value {
            void writeTo(RealmMessage target);
        }

        /**
         * Holds the recorded assignments in call order, and nothing is ever removed. Calling the
         * same setter twice keeps both entries, and the later one wins on replay:
         * setText("a").setText("b").build() leaves text equal to "b".
         */
        private final java.util.List<Value> values = new java.util.ArrayList<>();

        /**
         * Every column has a Builder setter of this shape. It appends one action and returns this
         * for chaining, but writes nothing yet. The value captured here is what lands in the
         * target later; for a String that is the reference passed in, null included.
         */
        public Builder setId(String id) {
            values.add(o -> o.id = id);
            return this;
        }

        public Builder setLocalId(String localId) {
            values.add(o -> o.localId = localId);
            return this;
        }

        public Builder setUserFromId(int userFromId) {
            values.add(o -> o.userFromId = userFromId);
            return this;
        }

        public Builder setUserToId(int userToId) {
            values.add(o -> o.userToId = userToId);
            return this;
        }

        /**
         * The lambda calls type.getCode() only when it runs. A null ChatType is accepted here and
         * throws a NullPointerException later, inside build or buildTo, possibly after other
         * fields have been written.
         */
        public Builder setType(ChatType type) {
            values.add(o -> o.type = type.getCode());
            return this;
        }

        public Builder setCreateTime(long createTime) {
            values.add(o -> o.createTime = createTime);
            return this;
        }

        public Builder setContent(String content) {
            values.add(o -> o.content = content);
            return this;
        }

        public Builder setFriendState(int friendState) {
            values.add(o -> o.friendState = friendState);
            return this;
        }

        public Builder setImageWidth(int imageWidth) {
            values.add(o -> o.imageWidth = imageWidth);
            return this;
        }

        public Builder setImageHeight(int imageHeight) {
            values.add(o -> o.imageHeight = imageHeight);
            return this;
        }

        public Builder setAudioSecond(int audioSecond) {
            values.add(o -> o.audioSecond = audioSecond);
            return this;
        }

        public Builder setGiftBigPhotoName(String giftBigPhotoName) {
            values.add(o -> o.giftBigPhotoName = giftBigPhotoName);
            return this;
        }

        public Builder setStay(int stay) {
            values.add(o -> o.stay = stay);
            return this;
        }

        public Builder setUserDiamondNum(int userDiamondNum) {
            values.add(o -> o.userDiamondNum = userDiamondNum);
            return this;
        }

        public Builder setPropScore(int propScore) {
            values.add(o -> o.propScore = propScore);
            return this;
        }

        public Builder setPropBankNote(int propBankNote) {
            values.add(o -> o.propBankNote = propBankNote);
            return this;
        }

        /**
         * As with setType, the code is read at replay time. A null SendState fails only in build
         * or buildTo, after the values recorded before it are already written to the target.
         */
        public Builder setSendState(SendState sendState) {
            values.add(o -> o.sendState = sendState.getCode());
            return this;
        }

        public Builder setLocalImagePath(String localImagePath) {
            values.add(o -> o.localImagePath = localImagePath);
            return this;
        }

        public Builder setLocalResizeImagePath(String localResizeImagePath) {
            values.add(o -> o.localResizeImagePath = localResizeImagePath);
            return this;
        }

        public Builder setLocalThumbImagePath(String localThumbImagePath) {
            values.add(o -> o.localThumbImagePath = localThumbImagePath);
            return this;
        }

        public Builder setLocalAudioPath(String localAudioPath) {
            values.add(o -> o.localAudioPath = localAudioPath);
            return this;
        }

        public Builder setLocalFileKey(String localFileKey) {
            values.add(o -> o.localFileKey = localFileKey);
            return this;
        }

        public Builder setPropsName(String propsName) {
            values.add(o -> o.propsName = propsName);
            return this;
        }

        public Builder setFromSystem(int fromSystem) {
            values.add(o -> o.fromSystem = fromSystem);
            return this;
        }

        public Builder setLinkUrl(String linkUrl) {
            values.add(o -> o.linkUrl = linkUrl);
            return this;
        }

        public Builder setNick(String nick) {
            values.add(o -> o.nick = nick);
            return this;
        }

        public Builder setLiveAvatarUrl(String liveAvatarUrl) {
            values.add(o -> o.liveAvatarUrl = liveAvatarUrl);
            return this;
        }

        public Builder setFacePackageId(int facePackageId) {
            values.add(o -> o.facePackageId = facePackageId);
            return this;
        }

        public Builder setImage(String image) {
            values.add(o -> o.image = image);
            return this;
        }

        public Builder setGid(int gid) {
            values.add(o -> o.gid = gid);
            return this;
        }

        public Builder setGroupAvatar(String groupAvatar) {
            values.add(o -> o.groupAvatar = groupAvatar);
            return this;
        }

        public Builder setChatId(int chatId) {
            values.add(o -> o.chatId = chatId);
            return this;
        }

        public Builder setUseAvatar(int useAvatar) {
            values.add(o -> o.useAvatar = useAvatar);
            return this;
        }

        public Builder setGroupMemberCount(int groupMemberCount) {
            values.add(o -> o.groupMemberCount = groupMemberCount);
            return this;
        }

        public Builder setGroupName(String groupName) {
            values.add(o -> o.groupName = groupName);
            return this;
        }

        public Builder setAvatar(String avatar) {
            values.add(o -> o.avatar = avatar);
            return this;
        }

        public Builder setFromId(int fromId) {
            values.add(o -> o.fromId = fromId);
            return this;
        }

        public Builder setLevel(int level) {
            values.add(o -> o.level = level);
            return this;
        }

        public Builder setToId(int toId) {
            values.add(o -> o.toId = toId);
            return this;
        }

        public Builder setFromNick(String fromNick) {
            values.add(o -> o.fromNick = fromNick);
            return this;
        }

        public Builder setPrivateLiveKey(String privateLiveKey) {
            values.add(o -> o.privateLiveKey = privateLiveKey);
            return this;
        }

        public Builder setAudiounRead(int audiounRead) {
            values.add(o -> o.audiounRead = audiounRead);
            return this;
        }

        public Builder setLiveThemeId(int liveThemeId) {
            values.add(o -> o.liveThemeId = liveThemeId);
            return this;
        }

        public Builder setLiveThemeName(String liveThemeName) {
            values.add(o -> o.liveThemeName = liveThemeName);
            return this;
        }

        public Builder setLiveThemeImageUrl(String liveThemeImageUrl) {
            values.add(o -> o.liveThemeImageUrl = liveThemeImageUrl);
            return this;
        }

        public Builder setAttitude(int attitude) {
            values.add(o -> o.attitude = attitude);
            return this;
        }

        public Builder setContentMessage(String contentMessage) {
            values.add(o -> o.contentMessage = contentMessage);
            return this;
        }

        public Builder setDesc(String desc) {
            values.add(o -> o.desc = desc);
            return this;
        }

        public Builder setKeyDesc(String keyDesc) {
            values.add(o -> o.keyDesc = keyDesc);
            return this;
        }

        public Builder setPic(String pic) {
            values.add(o -> o.pic = pic);
            return this;
        }

        public Builder setStoryId(int storyId) {
            values.add(o -> o.storyId = storyId);
            return this;
        }

        public Builder setText(String text) {
            values.add(o -> o.text = text);
            return this;
        }

        public Builder setTitle(String title) {
            values.add(o -> o.title = title);
            return this;
        }

        /**
         * Sets the message's own int code column, which has nothing to do with the getCode() calls
         * that setType and setSendState make on their enum arguments.
         */
        public Builder setCode(int code) {
            values.add(o -> o.code = code);
            return this;
        }

        /**
         * Creates a fresh unmanaged RealmMessage and replays the recorded values onto it. Fields
         * never set stay 0 or null, and the result is not stored until it is copied into a Realm.
         * The Builder keeps its values, so calling build twice gives two separate objects with the
         * same contents.
         */
        public RealmMessage build() {
            return buildTo(new RealmMessage());
        }

        /**
         * Writes only the recorded fields into target and leaves every other field as it was,
         * which suits partial updates. For example, a builder holding only setSendState and
         * setLocalImagePath changes just those two columns. If target is managed, each write goes
         * through Realm and needs an open write transaction, and a recorded setId is refused
         * because the key cannot change. A null target throws on the first value, or comes back as
         * null when nothing was recorded.
         */
        public RealmMessage buildTo(RealmMessage target) {
            // Values run in recorded order, so the last call for a field wins. There is no
            // rollback: an exception from one value leaves the earlier ones written.
            for (Value value : values) {
                value.writeTo(target);
            }
            // Returns the target itself, not a copy, so the caller's own reference already shows
            // the writes.
            return target;
        }
    }
}
