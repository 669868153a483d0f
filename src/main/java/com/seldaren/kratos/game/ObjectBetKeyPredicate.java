/*
 * Tests a Map entry against one int key through the raw annimon-stream Predicate interface,
 * forwarding both to BetHelper.objectEntryMatchesSeatUserId. Because Predicate is raw, the element
 * type is enforced only by the cast in test.
 */
package com.seldaren.kratos.game;

import com.annimon.stream.function.Predicate;

import java.util.Map;

/**
 * The int key is fixed at construction and checked by BetHelper.objectEntryMatchesSeatUserId.
 */
final class ObjectBetKeyPredicate implements Predicate {
    private final int key;

    private ObjectBetKeyPredicate(int i) {
        this.key = i;
    }

    public static Predicate of(int i) {
        return new ObjectBetKeyPredicate(i);
    }

    private static Predicate create(int i) {
        return new ObjectBetKeyPredicate(i);
    }

    @Override
    public boolean test(Object obj) {
        // Throws ClassCastException unless given a Map.Entry.
        return BetHelper.objectEntryMatchesSeatUserId(this.key, (Map.Entry) obj);
    }
}
