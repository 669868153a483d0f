/*
 * Predicate fixed to one code that accepts a PokerType whose current code equals it;
 * valueOfFromCode uses it to filter values().
 */
package com.seldaren.kratos.game.blackJack;

import com.annimon.stream.function.Predicate;

final class CodeMatchPredicate implements Predicate {
    private final int code;

    private CodeMatchPredicate(int i) {
        this.code = i;
    }

    public static Predicate create(int i) {
        return new CodeMatchPredicate(i);
    }

    @Override
    public boolean test(Object obj) {
        return PokerType.hasCode(this.code, (PokerType) obj);
    }
}
