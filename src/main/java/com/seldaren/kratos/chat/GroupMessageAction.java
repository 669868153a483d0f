/*
 * Adapts one static ChatMessageSender call to RxJava's Action1 by capturing the message and group
 * at creation. A subscriber then only has to supply the callback.
 */
package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.data.api.response.Message;
import com.seldaren.kratos.util.BitmapUtils;

/**
 * Callback that passes the stored message and group with the BitmapUtils.ActionCallback it
 * receives to ChatMessageSender.saveGroupPhoto.
 */
final class GroupMessageAction implements rx.functions.Action1 {
    private final Message message;
    private final Group group;

    private GroupMessageAction(Message message, Group group) {
        this.message = message;
        this.group = group;
    }

    public static rx.functions.Action1 create(Message message, Group group) {
        return new GroupMessageAction(message, group);
    }

    @Override
    public void call(Object obj) {
        // Action1 is raw here, so the compiler cannot check the cast; a value that is not a
        // BitmapUtils.ActionCallback throws ClassCastException.
        ChatMessageSender.saveGroupPhoto(this.message, this.group, (BitmapUtils.ActionCallback) obj);
    }
}
