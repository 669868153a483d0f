/*
 * Wraps one ShortCutWord in a final field. The getter returns the exact reference passed in, null
 * included.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.ShortCutWord;

public class LiveSendCommentTextEvent {
    private final ShortCutWord shortCutWord;

    public LiveSendCommentTextEvent(ShortCutWord shortCutWord) {
        this.shortCutWord = shortCutWord;
    }

    public ShortCutWord getShortCutWord() {
        return shortCutWord;
    }
}
