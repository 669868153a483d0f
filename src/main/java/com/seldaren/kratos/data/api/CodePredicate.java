/*
 * Wraps a fixed numeric code as a stream Predicate that tests each element, cast to
 * DataClient.Code, with DataClient.Code.matchesCodeNum.
 */
package com.seldaren.kratos.data.api;

final class CodePredicate implements com.annimon.stream.function.Predicate {

    private final int code;

    private CodePredicate(int code) {
        this.code = code;
    }

    public static com.annimon.stream.function.Predicate create(int code) {
        return new CodePredicate(code);
    }

    @Override
    public boolean test(Object value) {
        // An element that is not a DataClient.Code throws ClassCastException.
        return DataClient.Code.matchesCodeNum(code, (DataClient.Code) value);
    }
}
