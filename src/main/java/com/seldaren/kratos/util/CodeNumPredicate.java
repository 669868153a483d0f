package com.seldaren.kratos.util;

/**
 * Tests a ShareUtils.ShareTarget through ShareTarget.matchesCodeNum, using the captured codeNum.
 */
final class CodeNumPredicate implements com.a.a.a.h {

    private final int codeNum;

    private CodeNumPredicate(int codeNum) {
        this.codeNum = codeNum;
    }

    public static com.a.a.a.h matchingCode(int codeNum) {
        return new CodeNumPredicate(codeNum);
    }

    @Override
    public boolean test(Object val) {
        return ShareUtils.ShareTarget.matchesCodeNum(codeNum, (ShareUtils.ShareTarget) val);
    }
}
