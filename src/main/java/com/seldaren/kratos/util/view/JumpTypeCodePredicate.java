/*
 * Stream filter used by JumpType.codeNumOf. It captures one code and accepts a JumpType whose code
 * equals it; the tested object must be a JumpType, or the cast throws ClassCastException.
 */
package com.seldaren.kratos.util.view;

import com.annimon.stream.function.Predicate;

final class JumpTypeCodePredicate implements Predicate {
    private final int code;

    private JumpTypeCodePredicate(int code) {
        this.code = code;
    }

    public static Predicate forCode(int code) {
        return newPredicate(code);
    }

    private static Predicate newPredicate(int code) {
        return new JumpTypeCodePredicate(code);
    }

    @Override
    public boolean test(Object typ) {
        return BannerUtil.JumpType.hasCode(code, (BannerUtil.JumpType) typ);
    }
}
