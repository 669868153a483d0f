/*
 * A Predicate for stream filtering that keeps the map entries for which
 * LiveHistoryCache.isCreatedNear returns true, given the stored time. The time is bound once by
 * forTime and is the same for every entry tested.
 */
package com.seldaren.kratos.live;

import java.util.Map;

final class CreateTimeEntryFilter implements com.annimon.stream.function.Predicate {
    /**
     * This is the reference time passed as the first argument to isCreatedNear on every test. It
     * never changes after construction.
     */
    private final long time;

    private CreateTimeEntryFilter(long time) {
        this.time = time;
    }

    /**
     * Each call builds a new immutable filter bound to time.
     */
    public static com.annimon.stream.function.Predicate forTime(long time) {
        return new CreateTimeEntryFilter(time);
    }

    private static com.annimon.stream.function.Predicate newForTime(long time) {
        return new CreateTimeEntryFilter(time);
    }

    @Override
    public boolean test(Object o) {
        // Throws ClassCastException for anything but a Map.Entry; null passes the cast.
        return LiveHistoryCache.isCreatedNear(time, (Map.Entry) o);
    }
}
