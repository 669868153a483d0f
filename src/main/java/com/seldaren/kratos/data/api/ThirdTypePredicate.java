/*
 * Predicate matching a DataClient.ThirdType against a fixed integer code through
 * ThirdType.matchesCodeNum, with instances built by of.
 */
package com.seldaren.kratos.data.api;

final class ThirdTypePredicate implements com.annimon.stream.function.Predicate {

    private final int code;

    private ThirdTypePredicate(int code) {
        this.code = code;
    }

    public static com.annimon.stream.function.Predicate of(int code) {
        return new ThirdTypePredicate(code);
    }

    private static com.annimon.stream.function.Predicate create(int code) {
        return new ThirdTypePredicate(code);
    }

    @Override
    public boolean test(Object obj) {
        // Unchecked cast, so an argument that is not a ThirdType throws ClassCastException.
        return DataClient.ThirdType.matchesCodeNum(this.code, (DataClient.ThirdType) obj);
    }
}
