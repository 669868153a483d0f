package com.seldaren.kratos.game;

import com.a.a.a.h;

import java.util.Map;

/**
 * The int id is fixed at construction and checked by BetHelper.entryIdEqualsR.
 */
final class KeyedEntryPredicateR implements h {
    private final int id;

    private KeyedEntryPredicateR(int i) {
        this.id = i;
    }

    public static h of(int i) {
        return new KeyedEntryPredicateR(i);
    }

    private static h create(int i) {
        return new KeyedEntryPredicateR(i);
    }

    @Override
    public boolean test(Object obj) {
        // Throws ClassCastException unless given a Map.Entry.
        return BetHelper.entryIdEqualsR(this.id, (Map.Entry) obj);
    }
}
