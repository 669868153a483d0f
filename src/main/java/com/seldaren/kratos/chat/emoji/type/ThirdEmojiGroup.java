/*
 * Twenty code points, converted to Emojicons once when the class loads and kept in the given
 * order.
 */
package com.seldaren.kratos.chat.emoji.type;

/**
 * Gestures and people, third page of the default emoji panel.
 */
public class ThirdEmojiGroup {
    public static final Emojicon[] EMOJIS = Emojicon.fromCodePoints(
            0x1F637, 0x1F47F, 0x1F47B, 0x1F480, 0x1F47D, 0x1F4A9, 0x1F44D, 0x1F44E, 0x1F44C, 0x1F44A, 0x270A, 0x270C, 0x1F44B, 0x1F450, 0x1F44F, 0x1F64F, 0x1F4AA, 0x1F446, 0x1F447, 0x1F448);
}
