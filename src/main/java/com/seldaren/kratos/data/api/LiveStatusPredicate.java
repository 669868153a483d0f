/*
 * Predicate that checks a DataClient.LiveStatus against a fixed integer code by delegating to
 * LiveStatus.matchesCodeNum.
 */
package com.seldaren.kratos.data.api;

final class LiveStatusPredicate implements com.annimon.stream.function.Predicate {

    private final int code;

    private LiveStatusPredicate(int code) {
        this.code = code;
    }

    public static com.annimon.stream.function.Predicate of(int code) {
        return new LiveStatusPredicate(code);
    }

    private static com.annimon.stream.function.Predicate create(int code) {
        return new LiveStatusPredicate(code);
    }

    @Override
    public boolean test(Object obj) {
        // The cast is unchecked, so passing an element that is not a LiveStatus throws
        // ClassCastException.
        return DataClient.LiveStatus.matchesCodeNum(this.code, (DataClient.LiveStatus) obj);
    }
}
