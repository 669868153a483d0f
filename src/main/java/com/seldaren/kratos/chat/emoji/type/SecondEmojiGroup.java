/*
 * Twenty code points, converted to Emojicons once when the class loads and kept in the given
 * order.
 */
package com.seldaren.kratos.chat.emoji.type;

/**
 * Faces, second page of the default emoji panel.
 */
public class SecondEmojiGroup {
    public static final Emojicon[] EMOJIS = Emojicon.fromCodePoints(
            0x1F61A, 0x1F61C, 0x1F61D, 0x1F61E, 0x1F620, 0x1F621, 0x1F622, 0x1F623, 0x1F624, 0x1F625, 0x1F628, 0x1F629, 0x1F62A, 0x1F62B, 0x1F62D, 0x1F630, 0x1F631, 0x1F632, 0x1F633, 0x1F635);
}
