/*
 * Holds one EmojiEntity, fixed at construction and returned as the same reference by
 * getEmojiEntity.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.EmojiEntity;

public class LiveSendEmojiEvent {
    private final EmojiEntity emojiEntity;

    public LiveSendEmojiEvent(EmojiEntity emojiEntity) {
        this.emojiEntity = emojiEntity;
    }

    public EmojiEntity getEmojiEntity() {
        return emojiEntity;
    }
}
