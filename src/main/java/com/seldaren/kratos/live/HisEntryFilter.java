package com.seldaren.kratos.live;

import java.util.Map;

final class HisEntryFilter implements com.annimon.stream.function.Predicate {
    private final long hisId;

    private HisEntryFilter(long hisId) {
        this.hisId = hisId;
    }

    /**
     * Returns a fresh filter each call; hisId is fixed once built.
     */
    public static com.annimon.stream.function.Predicate forHisId(long hisId) {
        return new HisEntryFilter(hisId);
    }

    private static com.annimon.stream.function.Predicate newForHisId(long hisId) {
        return new HisEntryFilter(hisId);
    }

    @Override
    public boolean test(Object o) {
        // A non-Map.Entry argument throws ClassCastException; null is passed through.
        return LiveHistoryCache.isCreatedNear(hisId, (Map.Entry) o);
    }
}
