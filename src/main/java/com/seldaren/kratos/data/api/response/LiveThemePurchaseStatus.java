/*
 * Maps the purchase-state codes 0 and 1 to constants, with a lookup that never returns null.
 */
package com.seldaren.kratos.data.api.response;

import com.annimon.stream.function.Predicate;
import com.annimon.stream.Stream;

/**
 * 皮肤购买状态枚举
 *
 */
public enum LiveThemePurchaseStatus {

    // 未购买
    UN_BUY(0),
    // 已购买
    BUY(1);

    private int code;

    LiveThemePurchaseStatus(int code) {
        this.code = code;
    }

    // 按编号查找，找不到时默认为BUY
    public static LiveThemePurchaseStatus codeNumOf(int lookingNumber) {

        // Scans values() in declaration order and keeps the first constant whose code matches.
        // codeNumOf(0) gives UN_BUY, and codeNumOf(5) gives BUY through orElseGet. The raw
        // Predicate and Supplier types are why the casts are needed.
        return (LiveThemePurchaseStatus) Stream.of(LiveThemePurchaseStatus.values()).filter(new com.annimon.stream.function.Predicate() {
            @Override
            public boolean test(Object purchaseStatus) {
                return ((LiveThemePurchaseStatus) purchaseStatus).getCode() == lookingNumber;
            }
        }).findFirst().orElseGet(new com.annimon.stream.function.Supplier() {
            @Override
            public Object get() {
                return BUY;
            }
        });

    }

    public int getCode() {
        return code;
    }
}
