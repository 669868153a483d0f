/*
 * Tests a Map entry against one int id through the raw annimon-stream Predicate interface, passing
 * the stored id first and the entry second to BetHelper.objectBlackJackEntryMatchesUser. No
 * element type is enforced until the cast in test.
 */
package com.seldaren.kratos.game;

import com.annimon.stream.function.Predicate;

import java.util.Map;

/**
 * The int id is fixed at construction and checked by BetHelper.objectBlackJackEntryMatchesUser.
 */
final class BlackJackObjectBetKeyPredicate implements Predicate {
    private final int id;

    private BlackJackObjectBetKeyPredicate(int i) {
        this.id = i;
    }

    public static Predicate of(int i) {
        return new BlackJackObjectBetKeyPredicate(i);
    }

    private static Predicate create(int i) {
        return new BlackJackObjectBetKeyPredicate(i);
    }

    @Override
    public boolean test(Object obj) {
        // Throws ClassCastException unless given a Map.Entry.
        return BetHelper.objectBlackJackEntryMatchesUser(this.id, (Map.Entry) obj);
    }
}
