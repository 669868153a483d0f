package com.seldaren.kratos.game;

import com.a.a.a.h;

import java.util.Map;

/**
 * The int key is fixed at construction and checked by BetHelper.entryKeyEqualsX.
 */
final class KeyedEntryPredicateX implements h {
    private final int key;

    private KeyedEntryPredicateX(int i) {
        this.key = i;
    }

    public static h of(int i) {
        return new KeyedEntryPredicateX(i);
    }

    private static h create(int i) {
        return new KeyedEntryPredicateX(i);
    }

    @Override
    public boolean test(Object obj) {
        // Throws ClassCastException unless given a Map.Entry.
        return BetHelper.entryKeyEqualsX(this.key, (Map.Entry) obj);
    }
}
