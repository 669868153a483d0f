/*
 * Tests SeatUser objects against a raw Map captured at creation, calling
 * BetHelper.hasObjectBetForSeat with the map first and the seat second. Because the Map is raw,
 * its key and value types are not checked at compile time, and instances come only from of.
 */
package com.seldaren.kratos.game;

import com.annimon.stream.function.Predicate;
import com.seldaren.kratos.data.api.socket.response.SeatUser;

import java.util.Map;

final class SeatObjectBetFilter implements Predicate {
    /**
     * The map is held by reference, so later changes to it affect every later test.
     */
    private final Map map;

    private SeatObjectBetFilter(Map map) {
        this.map = map;
    }

    public static Predicate of(Map map) {
        return new SeatObjectBetFilter(map);
    }

    private static Predicate create(Map map) {
        return new SeatObjectBetFilter(map);
    }

    @Override
    public boolean test(Object obj) {
        // Arguments must be SeatUser instances, otherwise the cast throws.
        return BetHelper.hasObjectBetForSeat(this.map, (SeatUser) obj);
    }
}
