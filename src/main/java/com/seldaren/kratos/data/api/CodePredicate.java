package com.seldaren.kratos.data.api;

/**
 * Matches a DataClient.Code against the numeric code fixed at creation.
 */
final class CodePredicate implements com.a.a.a.h {

    private final int code;

    private CodePredicate(int code) {
        this.code = code;
    }

    public static com.a.a.a.h create(int code) {
        return new CodePredicate(code);
    }

    @Override
    public boolean test(Object value) {
        return DataClient.Code.lambda$codeNumOf$0(code, (DataClient.Code) value);
    }
}
