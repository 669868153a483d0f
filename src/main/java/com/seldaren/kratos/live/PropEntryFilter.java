package com.seldaren.kratos.live;

import java.util.Map;

final class PropEntryFilter implements com.annimon.stream.function.Predicate {
    private final long propId;

    private PropEntryFilter(long propId) {
        this.propId = propId;
    }

    /**
     * Each call builds a new immutable filter bound to propId.
     */
    public static com.annimon.stream.function.Predicate forPropId(long propId) {
        return new PropEntryFilter(propId);
    }

    private static com.annimon.stream.function.Predicate newForPropId(long propId) {
        return new PropEntryFilter(propId);
    }

    @Override
    public boolean test(Object o) {
        // Throws ClassCastException for anything but a Map.Entry; null passes the cast.
        return LiveHistoryCache.rangeCovers(propId, (Map.Entry) o);
    }
}
