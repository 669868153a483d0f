/*
 * Tests a Map entry against one int id through the raw annimon-stream Predicate interface,
 * forwarding both to BetHelper.flappyEntryMatchesUser. Because Predicate is raw, the element type
 * is checked only at the cast in test.
 */
package com.seldaren.kratos.game;

import com.annimon.stream.function.Predicate;

import java.util.Map;

/**
 * The int id is fixed at construction and checked by BetHelper.flappyEntryMatchesUser.
 */
final class FlappyBetKeyPredicate implements Predicate {
    private final int id;

    private FlappyBetKeyPredicate(int i) {
        this.id = i;
    }

    public static Predicate of(int i) {
        return new FlappyBetKeyPredicate(i);
    }

    private static Predicate create(int i) {
        return new FlappyBetKeyPredicate(i);
    }

    @Override
    public boolean test(Object obj) {
        // Throws ClassCastException unless given a Map.Entry.
        return BetHelper.flappyEntryMatchesUser(this.id, (Map.Entry) obj);
    }
}
