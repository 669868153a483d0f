package com.seldaren.kratos.game;

import com.annimon.stream.function.Predicate;

import java.util.Map;

/**
 * The int id is fixed at construction and checked by BetHelper.entryIdEqualsR.
 */
final class KeyedEntryPredicateR implements Predicate {
    private final int id;

    private KeyedEntryPredicateR(int i) {
        this.id = i;
    }

    public static Predicate of(int i) {
        return new KeyedEntryPredicateR(i);
    }

    private static Predicate create(int i) {
        return new KeyedEntryPredicateR(i);
    }

    @Override
    public boolean test(Object obj) {
        // Throws ClassCastException unless given a Map.Entry.
        return BetHelper.entryIdEqualsR(this.id, (Map.Entry) obj);
    }
}
