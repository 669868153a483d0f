/*
 * Lets a Map entry be tested against one int through the annimon-stream Predicate interface,
 * delegating each test to BetHelper.objectHappyBullEntryMatchesUser. Because Predicate is used
 * raw, the element type is checked only at the cast inside test.
 */
package com.seldaren.kratos.game;

import com.annimon.stream.function.Predicate;

import java.util.Map;

/**
 * The int key is fixed at construction and checked by BetHelper.objectHappyBullEntryMatchesUser.
 */
final class HappyBullObjectBetKeyPredicate implements Predicate {
    private final int key;

    private HappyBullObjectBetKeyPredicate(int i) {
        this.key = i;
    }

    public static Predicate of(int i) {
        return new HappyBullObjectBetKeyPredicate(i);
    }

    private static Predicate create(int i) {
        return new HappyBullObjectBetKeyPredicate(i);
    }

    @Override
    public boolean test(Object obj) {
        // Throws ClassCastException unless given a Map.Entry.
        return BetHelper.objectHappyBullEntryMatchesUser(this.key, (Map.Entry) obj);
    }
}
