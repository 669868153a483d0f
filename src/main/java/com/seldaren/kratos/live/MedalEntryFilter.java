package com.seldaren.kratos.live;

import java.util.Map;

final class MedalEntryFilter implements com.annimon.stream.function.Predicate {
    private final long medalId;

    private MedalEntryFilter(long medalId) {
        this.medalId = medalId;
    }

    /**
     * Each call builds a new immutable filter bound to medalId.
     */
    public static com.annimon.stream.function.Predicate forMedalId(long medalId) {
        return new MedalEntryFilter(medalId);
    }

    private static com.annimon.stream.function.Predicate newForMedalId(long medalId) {
        return new MedalEntryFilter(medalId);
    }

    @Override
    public boolean test(Object o) {
        // Throws ClassCastException for anything but a Map.Entry; null passes the cast.
        return LiveHistoryCache.isCreatedNear(medalId, (Map.Entry) o);
    }
}
