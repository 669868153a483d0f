/*
 * Lets a stream's forEach store bets. Each instance built by of fixes one GameType and one Map,
 * and every element it accepts is passed with those two to BetHelper.storeObjectEntryBet.
 */
package com.seldaren.kratos.game;

import com.annimon.stream.function.Consumer;

import java.util.Map;

/**
 * Binds a game type and map, then hands each accepted entry to BetHelper.storeObjectEntryBet.
 */
final class GameEntryConsumer implements Consumer {
    private final GameType gameType;
    private final Map map;

    private GameEntryConsumer(GameType gameType, Map map) {
        this.gameType = gameType;
        this.map = map;
    }

    public static Consumer of(GameType gameType, Map map) {
        return new GameEntryConsumer(gameType, map);
    }

    private static Consumer create(GameType gameType, Map map) {
        return new GameEntryConsumer(gameType, map);
    }

    @Override
    public void accept(Object obj) {
        // The cast requires each streamed element to be a Map.Entry; any other element throws
        // ClassCastException here.
        BetHelper.storeObjectEntryBet(this.gameType, this.map, (Map.Entry) obj);
    }
}
