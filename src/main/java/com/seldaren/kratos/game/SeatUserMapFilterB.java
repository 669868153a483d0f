package com.seldaren.kratos.game;

import com.annimon.stream.function.Predicate;
import com.seldaren.kratos.data.api.socket.response.SeatUser;

import java.util.Map;

final class SeatUserMapFilterB implements Predicate {
    /**
     * The map is held by reference, so later changes to it affect every later test.
     */
    private final Map map;

    private SeatUserMapFilterB(Map map) {
        this.map = map;
    }

    public static Predicate of(Map map) {
        return new SeatUserMapFilterB(map);
    }

    private static Predicate create(Map map) {
        return new SeatUserMapFilterB(map);
    }

    @Override
    public boolean test(Object obj) {
        // Arguments must be SeatUser instances, otherwise the cast throws.
        return BetHelper.hasSeatBetMapAlt(this.map, (SeatUser) obj);
    }
}
