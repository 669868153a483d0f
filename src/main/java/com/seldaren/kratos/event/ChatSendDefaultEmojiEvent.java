/*
 * Pairs an EmojiEntity with a separate int id, both fixed at construction. The id is stored
 * independently of the emoji object.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.EmojiEntity;

public class ChatSendDefaultEmojiEvent {
    private final EmojiEntity emoji;
    private final int id;

    public ChatSendDefaultEmojiEvent(EmojiEntity emoji, int id) {
        this.emoji = emoji;
        this.id = id;
    }

    public EmojiEntity getEmoji() {
        return emoji;
    }

    public int getId() {
        return id;
    }
}
