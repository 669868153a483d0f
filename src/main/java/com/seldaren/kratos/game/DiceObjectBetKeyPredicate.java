/*
 * Tests a Map entry against one int id through the raw annimon-stream Predicate interface, passing
 * the stored id first and the entry second to BetHelper.objectDiceEntryMatchesUser. No element
 * type is enforced until the cast in test.
 */
package com.seldaren.kratos.game;

import com.annimon.stream.function.Predicate;

import java.util.Map;

/**
 * The int id is fixed at construction and checked by BetHelper.objectDiceEntryMatchesUser.
 */
final class DiceObjectBetKeyPredicate implements Predicate {
    private final int id;

    private DiceObjectBetKeyPredicate(int i) {
        this.id = i;
    }

    public static Predicate of(int i) {
        return new DiceObjectBetKeyPredicate(i);
    }

    private static Predicate create(int i) {
        return new DiceObjectBetKeyPredicate(i);
    }

    @Override
    public boolean test(Object obj) {
        // Throws ClassCastException unless given a Map.Entry.
        return BetHelper.objectDiceEntryMatchesUser(this.id, (Map.Entry) obj);
    }
}
