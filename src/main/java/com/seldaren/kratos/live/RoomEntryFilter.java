package com.seldaren.kratos.live;

import java.util.Map;

final class RoomEntryFilter implements com.annimon.stream.function.Predicate {
    private final long roomId;

    private RoomEntryFilter(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Each call builds a new immutable filter bound to roomId.
     */
    public static com.annimon.stream.function.Predicate forRoomId(long roomId) {
        return new RoomEntryFilter(roomId);
    }

    private static com.annimon.stream.function.Predicate newForRoomId(long roomId) {
        return new RoomEntryFilter(roomId);
    }

    @Override
    public boolean test(Object o) {
        // Throws ClassCastException for anything but a Map.Entry; null passes the cast.
        return LiveHistoryCache.rangeCovers(roomId, (Map.Entry) o);
    }
}
