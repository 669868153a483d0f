/*
 * Twenty code points, converted to Emojicons once when the class loads and kept in the given
 * order.
 */
package com.seldaren.kratos.chat.emoji.type;

/**
 * Hearts and nature, fourth page of the default emoji panel.
 */
public class FourthEmojiGroup {
    public static final Emojicon[] EMOJIS = Emojicon.fromCodePoints(
            0x2764, 0x1F494, 0x1F495, 0x1F496, 0x1F48B, 0x1F339, 0x1F337, 0x1F33B, 0x1F340, 0x1F341, 0x1F31F, 0x2600, 0x26C5, 0x2601, 0x26A1, 0x2744, 0x1F308, 0x1F319, 0x1F436, 0x1F431);
}
