/*
 * Stream predicate that keeps share targets whose code equals the number captured by matchingCode.
 */
package com.seldaren.kratos.util;

/**
 * Tests a ShareUtils.ShareTarget against the captured codeNum.
 */
final class CodeNumPredicate implements com.annimon.stream.function.Predicate {

    private final int codeNum;

    private CodeNumPredicate(int codeNum) {
        this.codeNum = codeNum;
    }

    public static com.annimon.stream.function.Predicate matchingCode(int codeNum) {
        return new CodeNumPredicate(codeNum);
    }

    @Override
    public boolean test(Object val) {
        // Compares the int codes by value; an argument that is not a ShareTarget throws
        // ClassCastException.
        return ((ShareUtils.ShareTarget) val).code == codeNum;
    }
}
