package com.seldaren.kratos.data.lcoal;

import com.seldaren.kratos.data.api.response.EmojiEntity;

public class EmojiHistory {
    private EmojiEntity emojiEntity;

    public EmojiEntity getEmojiEntity() {
        return emojiEntity;
    }
}
