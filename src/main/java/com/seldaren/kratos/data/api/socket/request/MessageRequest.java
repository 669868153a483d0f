/*
 * Builds an outgoing chat message through a fluent Builder whose values are copied once into an
 * immutable request. The message kind is never set directly; it is derived from gid when the
 * request is built. The Builder stores SendState and ChatType as their integer codes, so the
 * request holds only flat ints and strings for Gson. getRealmMessage turns those codes back into
 * enums to make the locally stored record. The wire form and the stored record carry the same
 * localId, which links the two.
 */
package com.seldaren.kratos.data.api.socket.request;

import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.data.api.socket.MessageType;

import java.io.Serializable;

/**
 * A chat message sent over the socket: "chat" to one user (toid), or "groupchatsent" to a group when gid is set.
 * The send state stays on this side and is not serialized.
 */
public class MessageRequest implements Serializable {
    private static final long serialVersionUID = 5902174458012277391L;

    @SerializedName("t")
    private final String messageType;
    @SerializedName("content")
    private final String content;
    @SerializedName("toid")
    private final int userToId;
    @SerializedName("gid")
    private final int gid;
    /**
     * Transient, so Gson and Java serialization both skip it. It still reaches getRealmMessage
     * because it is read from the live object. After Java deserialization it reads 0, which
     * SendState.valueOfFromCode maps to SENDING.
     */
    private transient final int sendState;
    @SerializedName("chattype")
    private final int type;
    @SerializedName("localid")
    private final String localId;
    @SerializedName("width")
    private final int imageWidth;
    @SerializedName("height")
    private final int imageHeight;
    @SerializedName("facepackageid")
    private final int facePackageId;
    @SerializedName("audiosecond")
    private final int audioSecond;
    @SerializedName("avatar")
    private final String avatar;
    @SerializedName("name")
    private final String name;
    @SerializedName("livetitle")
    private final String liveTitle;
    @SerializedName("themeid")
    private final int themeId;
    @SerializedName("themeimageurl")
    private final String themeImageUrl;
    @SerializedName("themename")
    private final String themeName;
    @SerializedName("purchasetype")
    private final int purchaseType;

    private MessageRequest(Builder builder) {
        // Chooses the kind from gid. With setGid(12), "t" gets the GROUP_CHAT_SENT content. With
        // gid left at its default of 0, "t" gets the CHAT content. Either way, toid and gid are
        // both still written.
        this.messageType = builder.gid != 0 ? MessageType.GROUP_CHAT_SENT.getContent() : MessageType.CHAT.getContent();
        this.content = builder.content;
        this.userToId = builder.userToId;
        this.gid = builder.gid;
        this.sendState = builder.sendState;
        this.type = builder.type;
        this.localId = builder.localId;
        this.imageWidth = builder.imageWidth;
        this.imageHeight = builder.imageHeight;
        this.facePackageId = builder.facePackageId;
        this.audioSecond = builder.audioSecond;
        this.avatar = builder.avatar;
        this.name = builder.name;
        this.liveTitle = builder.liveTitle;
        this.themeId = builder.themeId;
        this.themeImageUrl = builder.themeImageUrl;
        this.themeName = builder.themeName;
        this.purchaseType = builder.purchaseType;
    }

    /**
     * The local record of this message as sent by userFromId at createTime.
     */
    public RealmMessage getRealmMessage(int userFromId, long createTime) {
        // Copies the wire fields into a RealmMessage and turns the stored codes back into enums. A
        // sendState code with no matching constant becomes FAIL. avatar, name, liveTitle and
        // purchaseType are not carried into the record.
        return new RealmMessage.Builder()
                .setUserFromId(userFromId)
                .setUserToId(userToId)
                .setGid(gid)
                .setType(ChatType.valueOfFromCode(type))
                .setCreateTime(createTime)
                .setContent(content)
                .setSendState(SendState.valueOfFromCode(sendState))
                .setLocalId(localId)
                .setImageWidth(imageWidth)
                .setImageHeight(imageHeight)
                .setFacePackageId(facePackageId)
                .setAudioSecond(audioSecond)
                .setLiveThemeId(themeId)
                .setLiveThemeName(themeName)
                .setLiveThemeImageUrl(themeImageUrl)
                .build();
    }

    /**
     * Every field starts at 0 or null, and any setter may be skipped. Leaving gid unset is what
     * makes build produce a one-to-one chat.
     */
    public static class Builder {
        private String content;
        private int userToId;
        private int gid;
        private int sendState;
        private int type;
        private String localId;
        private int imageWidth;
        private int imageHeight;
        private int facePackageId;
        private int audioSecond;
        private String avatar;
        private String name;
        private String liveTitle;
        private int themeId;
        private String themeImageUrl;
        private String themeName;
        private int purchaseType;

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setUserToId(int userToId) {
            this.userToId = userToId;
            return this;
        }

        public Builder setGid(int gid) {
            this.gid = gid;
            return this;
        }

        /**
         * Stores only the code, so a null argument throws NullPointerException right here rather
         * than later in build.
         */
        public Builder setSendState(SendState sendState) {
            this.sendState = sendState.getCode();
            return this;
        }

        /**
         * Same as setSendState: keeps the code, and a null type fails at once.
         */
        public Builder setType(ChatType type) {
            this.type = type.getCode();
            return this;
        }

        public Builder setLocalId(String localId) {
            this.localId = localId;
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

        public Builder setFacePackageId(int facePackageId) {
            this.facePackageId = facePackageId;
            return this;
        }

        public Builder setAudioSecond(int audioSecond) {
            this.audioSecond = audioSecond;
            return this;
        }

        public Builder setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setLiveTitle(String liveTitle) {
            this.liveTitle = liveTitle;
            return this;
        }

        public Builder setThemeId(int themeId) {
            this.themeId = themeId;
            return this;
        }

        public Builder setThemeImageUrl(String themeImageUrl) {
            this.themeImageUrl = themeImageUrl;
            return this;
        }

        public Builder setThemeName(String themeName) {
            this.themeName = themeName;
            return this;
        }

        public Builder setPurchaseType(int purchaseType) {
            this.purchaseType = purchaseType;
            return this;
        }

        /**
         * Each call copies the current builder values into a new request. Later setter calls on
         * the same builder do not change requests already built.
         */
        public MessageRequest build() {
            return new MessageRequest(this);
        }
    }
}
