/*
 * Carries a room's id, description, cover and vid as four immutable strings. The constructor is
 * private, so code outside this class obtains an instance only through Builder, whose chained
 * setters fill fields that builde then copies into a new request.
 */
package com.seldaren.kratos.data.api.request;

public class CreateRoomRequest {

    private final String roomId;
    private final String roomDescription;
    private final String roomCover;
    private final String vid;

    private CreateRoomRequest(String roomId, String roomDescription, String roomCover, String vid) {
        this.roomId = roomId;
        this.roomDescription = roomDescription;
        this.roomCover = roomCover;
        this.vid = vid;
    }

    public String getRoomCover() {
        return roomCover;
    }

    public String getRoomDescription() {
        return roomDescription;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getVid() {
        return vid;
    }

    public static class Builder {
        private String roomId;
        private String roomDescription;
        private String roomCover;
        private String vid;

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

        /**
         * Any field never set is passed as null. Each call returns a fresh request, and the
         * builder keeps its values, so it can be changed and reused for further requests.
         */
        public CreateRoomRequest builde() {
            return new CreateRoomRequest(roomId, roomDescription, roomCover, vid);
        }
    }
}
