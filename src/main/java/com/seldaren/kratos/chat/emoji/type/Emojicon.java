/*
 * Builds emoji from Unicode code points and keeps only the resulting string, which is also all
 * that serialization stores.
 */
package com.seldaren.kratos.chat.emoji.type;

import java.io.Serializable;

/**
 * One standard emoji, held as its text.
 */
public class Emojicon implements Serializable {
    private static final long serialVersionUID = 8472917301256381042L;

    private final String emoji;

    private Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public static Emojicon fromCodePoint(int codePoint) {
        // Character.toChars gives two chars for code points above 0xFFFF, so 0x1F600 yields a
        // two-char string and 0x2764 a one-char string.
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    /**
     * Package-private helper for the group classes; the output keeps the input order.
     */
    static Emojicon[] fromCodePoints(int... codePoints) {
        Emojicon[] emojicons = new Emojicon[codePoints.length];
        for (int i = 0; i < codePoints.length; i++) {
            emojicons[i] = fromCodePoint(codePoints[i]);
        }
        return emojicons;
    }

    public String getEmoji() {
        return emoji;
    }
}
