/*
 * Maps payment-type codes to constants by a linear scan of values() in declaration order; for
 * example codeNumOf(2) yields APPSTORE and codeNumOf(0) yields NOT_CASE.
 */
package com.seldaren.kratos.data.api.response;

import com.annimon.stream.Stream;

public enum PayType {
    NOT_CASE(0), ALIPAY_OR_WECHAT(1), APPSTORE(2);

    // Returns null for an unknown code.
    public static PayType codeNumOf(int code) {
        return Stream.of(values())
                .filter(type -> type.code == code)
                .findFirst().orElseGet(() -> null);
    }

    private int code;

    PayType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
