package com.seldaren.kratos.game;

import com.a.a.a.e;

import java.util.Map;

/**
 * Holds no state, so one shared instance serves every caller.
 */
final class EntryMapper implements e {
    private static final EntryMapper INSTANCE = new EntryMapper();

    private EntryMapper() {
    }

    public static e instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Input that is not a Map.Entry throws ClassCastException.
        return BetHelper.getEntryKey((Map.Entry) obj);
    }
}
