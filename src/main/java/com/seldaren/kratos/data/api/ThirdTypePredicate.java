package com.seldaren.kratos.data.api;

/**
 * test casts its argument to DataClient.ThirdType; an argument of any other type throws
 * ClassCastException.
 */
final class ThirdTypePredicate implements com.a.a.a.h {

    private final int code;

    private ThirdTypePredicate(int code) {
        this.code = code;
    }

    public static com.a.a.a.h of(int code) {
        return new ThirdTypePredicate(code);
    }

    private static com.a.a.a.h create(int code) {
        return new ThirdTypePredicate(code);
    }

    @Override
    public boolean test(Object obj) {
        return DataClient.ThirdType.matchesCodeNum(this.code, (DataClient.ThirdType) obj);
    }
}
