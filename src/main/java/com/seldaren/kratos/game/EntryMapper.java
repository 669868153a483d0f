/*
 * Adapts BetHelper.diceBetKey to the stream library's Function interface through one shared,
 * stateless instance, so stream map calls can reuse it.
 */
package com.seldaren.kratos.game;

import com.annimon.stream.function.Function;

import java.util.Map;

final class EntryMapper implements Function {
    private static final EntryMapper INSTANCE = new EntryMapper();

    private EntryMapper() {
    }

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Each input must be a Map.Entry; anything else throws ClassCastException before
        // diceBetKey runs.
        return BetHelper.diceBetKey((Map.Entry) obj);
    }
}
