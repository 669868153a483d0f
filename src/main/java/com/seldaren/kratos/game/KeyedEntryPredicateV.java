package com.seldaren.kratos.game;

import com.annimon.stream.function.Predicate;

import java.util.Map;

/**
 * The int key is fixed at construction and checked by BetHelper.entryKeyEqualsV.
 */
final class KeyedEntryPredicateV implements Predicate {
    private final int key;

    private KeyedEntryPredicateV(int i) {
        this.key = i;
    }

    public static Predicate of(int i) {
        return new KeyedEntryPredicateV(i);
    }

    private static Predicate create(int i) {
        return new KeyedEntryPredicateV(i);
    }

    @Override
    public boolean test(Object obj) {
        // Throws ClassCastException unless given a Map.Entry.
        return BetHelper.entryKeyEqualsV(this.key, (Map.Entry) obj);
    }
}
