/*
 * Tests a Map entry against one int key through the raw annimon-stream Predicate interface,
 * forwarding both to BetHelper.diceEntryMatchesSeatUserId. Because Predicate is raw, the element
 * type is enforced only by the cast in test.
 */
package com.seldaren.kratos.game;

import com.annimon.stream.function.Predicate;

import java.util.Map;

/**
 * The int key is fixed at construction and checked by BetHelper.diceEntryMatchesSeatUserId.
 */
final class DiceBetKeyPredicate implements Predicate {
    private final int key;

    private DiceBetKeyPredicate(int i) {
        this.key = i;
    }

    public static Predicate of(int i) {
        return new DiceBetKeyPredicate(i);
    }

    private static Predicate create(int i) {
        return new DiceBetKeyPredicate(i);
    }

    @Override
    public boolean test(Object obj) {
        // Throws ClassCastException unless given a Map.Entry.
        return BetHelper.diceEntryMatchesSeatUserId(this.key, (Map.Entry) obj);
    }
}
