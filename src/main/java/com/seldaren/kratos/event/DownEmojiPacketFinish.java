/*
 * Holds a single int index given at construction.
 */
package com.seldaren.kratos.event;

public class DownEmojiPacketFinish {
    /**
     * The field is public and not final, so any holder can read or reassign it directly.
     */
    public int index;

    public DownEmojiPacketFinish(int index) {
        this.index = index;
    }
}
