/*
 * Lets a Map entry be tested against one int through the annimon-stream Predicate interface,
 * passing the stored key and the entry to BetHelper.blackJackEntryMatchesSeatUserId. Raw Predicate
 * typing leaves the element type unchecked until the cast in test.
 */
package com.seldaren.kratos.game;

import com.annimon.stream.function.Predicate;

import java.util.Map;

/**
 * The int key is fixed at construction and checked by BetHelper.blackJackEntryMatchesSeatUserId.
 */
final class BlackJackBetKeyPredicate implements Predicate {
    private final int key;

    private BlackJackBetKeyPredicate(int i) {
        this.key = i;
    }

    public static Predicate of(int i) {
        return new BlackJackBetKeyPredicate(i);
    }

    private static Predicate create(int i) {
        return new BlackJackBetKeyPredicate(i);
    }

    @Override
    public boolean test(Object obj) {
        // Throws ClassCastException unless given a Map.Entry.
        return BetHelper.blackJackEntryMatchesSeatUserId(this.key, (Map.Entry) obj);
    }
}
