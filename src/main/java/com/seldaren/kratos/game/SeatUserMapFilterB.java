package com.seldaren.kratos.game;

import com.a.a.a.h;
import com.seldaren.kratos.data.api.socket.response.SeatUser;

import java.util.Map;

final class SeatUserMapFilterB implements h {
    /**
     * The map is held by reference, so later changes to it affect every later test.
     */
    private final Map map;

    private SeatUserMapFilterB(Map map) {
        this.map = map;
    }

    public static h of(Map map) {
        return new SeatUserMapFilterB(map);
    }

    private static h create(Map map) {
        return new SeatUserMapFilterB(map);
    }

    @Override
    public boolean test(Object obj) {
        // Arguments must be SeatUser instances, otherwise the cast throws.
        return BetHelper.hasSeatBetMapAlt(this.map, (SeatUser) obj);
    }
}
