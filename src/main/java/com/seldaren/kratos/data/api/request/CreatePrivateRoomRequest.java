/*
 * Holds the settings for a private room as ten immutable values, read back through getters. An
 * instance comes either from the public constructor or from the nested Builder, whose setters each
 * store one value and return the same builder so calls can be chained before build. Nothing is
 * validated: any field left unset or passed as null stays null, and the two enum-typed fields sit
 * beside eight plain strings.
 */
package com.seldaren.kratos.data.api.request;

import com.seldaren.kratos.live.PrivateLiveInviteType;
import com.seldaren.kratos.live.PrivateLiveType;

public class CreatePrivateRoomRequest {

    private final String roomId;
    private final String roomDescription;
    private final String roomCover;
    private final String vid;
    private final PrivateLiveType privateLiveType;
    private final PrivateLiveInviteType privateLiveInviteType;
    private final String inviteUserIds;
    private final String inviteGroupIds;
    private final String type;
    private final String password;

    /**
     * Eight of the ten parameters are Strings, so passing two of them in the wrong order still
     * compiles; the Builder avoids this by naming each value. Every argument is stored as given,
     * with no null or format check.
     */
    public CreatePrivateRoomRequest(String roomId, String roomDescription, String roomCover, String vid,
                                    PrivateLiveType privateLiveType, PrivateLiveInviteType privateLiveInviteType,
                                    String inviteUserIds, String inviteGroupIds, String type, String password) {
        this.roomId = roomId;
        this.roomDescription = roomDescription;
        this.roomCover = roomCover;
        this.vid = vid;
        this.privateLiveType = privateLiveType;
        this.privateLiveInviteType = privateLiveInviteType;
        this.inviteUserIds = inviteUserIds;
        this.inviteGroupIds = inviteGroupIds;
        this.type = type;
        this.password = password;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomDescription() {
        return roomDescription;
    }

    public String getRoomCover() {
        return roomCover;
    }

    public String getVid() {
        return vid;
    }

    public PrivateLiveType getPrivateLiveType() {
        return privateLiveType;
    }

    public PrivateLiveInviteType getPrivateLiveInviteType() {
        return privateLiveInviteType;
    }

    public String getInviteUserIds() {
        return inviteUserIds;
    }

    public String getInviteGroupIds() {
        return inviteGroupIds;
    }

    public String getType() {
        return type;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Mutable and not synchronized: each setter overwrites one field and returns this, so the last
     * call for a field wins. The builder can be reused, since build reads its fields without
     * clearing them.
     */
    public static class Builder {
        private String roomId;
        private String roomDescription;
        private String roomCover;
        private String vid;
        private PrivateLiveType privateLiveType;
        private PrivateLiveInviteType privateLiveInviteType;
        private String inviteUserIds;
        private String inviteGroupIds;
        private String type;
        private String password;

        public Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder setRoomDescription(String roomDescription) {
            this.roomDescription = roomDescription;
            return this;
        }

        public Builder setRoomCover(String roomCover) {
            this.roomCover = roomCover;
            return this;
        }

        public Builder setVid(String vid) {
            this.vid = vid;
            return this;
        }

        public Builder setPrivateLiveType(PrivateLiveType privateLiveType) {
            this.privateLiveType = privateLiveType;
            return this;
        }

        public Builder setPrivateLiveInviteType(PrivateLiveInviteType privateLiveInviteType) {
            this.privateLiveInviteType = privateLiveInviteType;
            return this;
        }

        public Builder setInviteUserIds(String inviteUserIds) {
            this.inviteUserIds = inviteUserIds;
            return this;
        }

        public Builder setInviteGroupIds(String inviteGroupIds) {
            this.inviteGroupIds = inviteGroupIds;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        /**
         * Passes the ten fields in constructor order, and each call makes a new request, so setter
         * calls made afterwards change later builds only. For example, setRoomId("a").build()
         * followed by setVid("v").build() yields a first request with a null vid and a second with
         * roomId "a" and vid "v".
         */
        public CreatePrivateRoomRequest build() {
            return new CreatePrivateRoomRequest(roomId, roomDescription, roomCover, vid, privateLiveType, privateLiveInviteType, inviteUserIds, inviteGroupIds, type, password);
        }
    }
}
