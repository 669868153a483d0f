package com.seldaren.kratos.game;

import com.annimon.stream.function.Predicate;

import java.util.Map;

/**
 * The int id is fixed at construction and checked by BetHelper.entryIdEqualsS.
 */
final class KeyedEntryPredicateS implements Predicate {
    private final int id;

    private KeyedEntryPredicateS(int i) {
        this.id = i;
    }

    public static Predicate of(int i) {
        return new KeyedEntryPredicateS(i);
    }

    private static Predicate create(int i) {
        return new KeyedEntryPredicateS(i);
    }

    @Override
    public boolean test(Object obj) {
        // Throws ClassCastException unless given a Map.Entry.
        return BetHelper.entryIdEqualsS(this.id, (Map.Entry) obj);
    }
}
