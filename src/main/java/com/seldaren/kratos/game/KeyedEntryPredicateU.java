package com.seldaren.kratos.game;

import com.annimon.stream.function.Predicate;

import java.util.Map;

/**
 * The int key is fixed at construction and checked by BetHelper.entryKeyEqualsU.
 */
final class KeyedEntryPredicateU implements Predicate {
    private final int key;

    private KeyedEntryPredicateU(int i) {
        this.key = i;
    }

    public static Predicate of(int i) {
        return new KeyedEntryPredicateU(i);
    }

    private static Predicate create(int i) {
        return new KeyedEntryPredicateU(i);
    }

    @Override
    public boolean test(Object obj) {
        // Throws ClassCastException unless given a Map.Entry.
        return BetHelper.entryKeyEqualsU(this.key, (Map.Entry) obj);
    }
}
