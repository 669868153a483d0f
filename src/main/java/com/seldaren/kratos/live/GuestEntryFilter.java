package com.seldaren.kratos.live;

import java.util.Map;

final class GuestEntryFilter implements com.annimon.stream.function.Predicate {
    private final long guestId;

    private GuestEntryFilter(long guestId) {
        this.guestId = guestId;
    }

    /**
     * Each call builds a new immutable filter bound to guestId.
     */
    public static com.annimon.stream.function.Predicate forGuestId(long guestId) {
        return new GuestEntryFilter(guestId);
    }

    private static com.annimon.stream.function.Predicate newForGuestId(long guestId) {
        return new GuestEntryFilter(guestId);
    }

    @Override
    public boolean test(Object o) {
        // Throws ClassCastException for anything but a Map.Entry; null passes the cast.
        return LiveHistoryCache.rangeCovers(guestId, (Map.Entry) o);
    }
}
