/*
 * Has the same body as MessageBuildCallable: both defer
 * ChatMessageSender.createPhotoThumbnailForUpload with a message and callback fixed at creation.
 */
package com.seldaren.kratos.chat;

import com.seldaren.kratos.data.api.response.Message;
import com.seldaren.kratos.util.BitmapUtils;

import java.util.concurrent.Callable;

final class MessageSendCallable implements Callable {
    private final Message message;
    private final BitmapUtils.ImageLoadCallback imageLoadCallback;

    private MessageSendCallable(Message message, BitmapUtils.ImageLoadCallback imageLoadCallback) {
        this.message = message;
        this.imageLoadCallback = imageLoadCallback;
    }

    public static Callable create(Message message, BitmapUtils.ImageLoadCallback imageLoadCallback) {
        return new MessageSendCallable(message, imageLoadCallback);
    }

    @Override
    public Object call() throws Exception {
        // Any exception from the thumbnail step escapes call() unchanged, and the result comes
        // back as Object.
        return ChatMessageSender.createPhotoThumbnailForUpload(this.message, this.imageLoadCallback);
    }
}
