package com.seldaren.kratos.live;

import java.util.Map;

final class LiveIdEntryFilter implements com.annimon.stream.function.Predicate {
    private final long liveId;

    private LiveIdEntryFilter(long liveId) {
        this.liveId = liveId;
    }

    /**
     * Each call builds a new immutable filter bound to liveId.
     */
    public static com.annimon.stream.function.Predicate forLiveId(long liveId) {
        return new LiveIdEntryFilter(liveId);
    }

    private static com.annimon.stream.function.Predicate newForLiveId(long liveId) {
        return new LiveIdEntryFilter(liveId);
    }

    @Override
    public boolean test(Object o) {
        // Throws ClassCastException for anything but a Map.Entry; null passes the cast.
        return LiveHistoryCache.rangeCovers(liveId, (Map.Entry) o);
    }
}
