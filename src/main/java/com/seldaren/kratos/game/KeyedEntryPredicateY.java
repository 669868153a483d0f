package com.seldaren.kratos.game;

import com.a.a.a.h;

import java.util.Map;

/**
 * The int key is fixed at construction and checked by BetHelper.entryKeyEqualsY.
 */
final class KeyedEntryPredicateY implements h {
    private final int key;

    private KeyedEntryPredicateY(int i) {
        this.key = i;
    }

    public static h of(int i) {
        return new KeyedEntryPredicateY(i);
    }

    private static h create(int i) {
        return new KeyedEntryPredicateY(i);
    }

    @Override
    public boolean test(Object obj) {
        // Throws ClassCastException unless given a Map.Entry.
        return BetHelper.entryKeyEqualsY(this.key, (Map.Entry) obj);
    }
}
