package com.seldaren.kratos.game;

import com.a.a.a.h;
import com.seldaren.kratos.data.api.socket.response.SeatUser;

import java.util.Map;

final class SeatUserMapFilterA implements h {
    /**
     * The map is held by reference, so later changes to it affect every later test.
     */
    private final Map map;

    private SeatUserMapFilterA(Map map) {
        this.map = map;
    }

    public static h of(Map map) {
        return new SeatUserMapFilterA(map);
    }

    private static h create(Map map) {
        return new SeatUserMapFilterA(map);
    }

    @Override
    public boolean test(Object obj) {
        // Arguments must be SeatUser instances, otherwise the cast throws.
        return BetHelper.hasSeatObjectBetMap(this.map, (SeatUser) obj);
    }
}
