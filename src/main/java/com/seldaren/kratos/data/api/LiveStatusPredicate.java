package com.seldaren.kratos.data.api;

/**
 * test casts its argument to DataClient.LiveStatus; an argument of any other type throws
 * ClassCastException.
 */
final class LiveStatusPredicate implements com.a.a.a.h {

    private final int code;

    private LiveStatusPredicate(int code) {
        this.code = code;
    }

    public static com.a.a.a.h of(int code) {
        return new LiveStatusPredicate(code);
    }

    private static com.a.a.a.h create(int code) {
        return new LiveStatusPredicate(code);
    }

    @Override
    public boolean test(Object obj) {
        return DataClient.LiveStatus.matchesCodeNum(this.code, (DataClient.LiveStatus) obj);
    }
}
