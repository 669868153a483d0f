/*
 * Wraps one LiveChatResponse in a final field. The constructor stores the reference as given and
 * the getter returns it unchanged.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.socket.response.LiveChatResponse;

public class LiveChatEvent {
    private final LiveChatResponse liveChatResponse;

    public LiveChatEvent(LiveChatResponse liveChatResponse) {
        this.liveChatResponse = liveChatResponse;
    }

    public LiveChatResponse getLiveChatResponse() {
        return liveChatResponse;
    }
}
