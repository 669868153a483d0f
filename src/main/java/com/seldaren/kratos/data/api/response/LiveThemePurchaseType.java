/*
 * Maps the purchase-method codes 0, 1 and 2 to constants, with a lookup that never returns null.
 */
package com.seldaren.kratos.data.api.response;

import com.annimon.stream.function.Predicate;
import com.annimon.stream.Stream;

/**
 * 皮肤购买方式
 */
public enum LiveThemePurchaseType {

    // 免费
    FREE(0),
    // 钻石
    DIAMOND(1),
    // 游戏币
    COIN(2);


    private int code;

    LiveThemePurchaseType(int num) {
        this.code = num;
    }

    // 按编号查找，找不到时默认为DIAMOND
    public static LiveThemePurchaseType codeNumOf(int lookingNumber) {

        // Scans values() in declaration order. codeNumOf(2) returns COIN, while an unmatched code
        // such as 9 falls back through orElseGet. The anonymous Predicate captures lookingNumber,
        // so that value must stay effectively final.
        return (LiveThemePurchaseType) Stream.of(LiveThemePurchaseType.values()).filter(new com.annimon.stream.function.Predicate() {
            @Override
            public boolean test(Object purchaseType) {
                return ((LiveThemePurchaseType) purchaseType).getCode() == lookingNumber;
            }
        }).findFirst().orElseGet(new com.annimon.stream.function.Supplier() {
            @Override
            public Object get() {
                return DIAMOND;
            }
        });

    }

    public int getCode() {
        return code;
    }
}
