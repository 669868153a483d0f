/*
 * Maps the codes 0, 1 and 2 to NONE, BOTTOM_TO_TOP and TOP_TO_BOTTOM.
 */
package com.seldaren.kratos.data.api.response;

import com.annimon.stream.Stream;

public enum ThemeAnimationEffect {
    /**
     * Declaration order differs from code order: ordinal() gives 1 for TOP_TO_BOTTOM while its
     * code is 2, so use getCode for codes.
     */
    NONE(0),TOP_TO_BOTTOM(2),BOTTOM_TO_TOP(1);

    private int code;

    ThemeAnimationEffect(int code) {
        this.code = code;
    }

    /**
     * Unknown codes fall back to NONE rather than null. For example, 1 gives BOTTOM_TO_TOP and 9
     * gives NONE.
     */
    public static ThemeAnimationEffect codeNumOf(int code) {
        return Stream.of(ThemeAnimationEffect.values())
                .filter(o -> matchesCode(code, o))
                .findFirst().orElseGet(() -> nullThemeAnimationEffect());
    }

    static boolean matchesCode(int code, ThemeAnimationEffect effect) {
        return effect.getCode() == code;
    }

    static ThemeAnimationEffect nullThemeAnimationEffect() {
        return ThemeAnimationEffect.NONE;
    }

    public int getCode() {
        return code;
    }
}
