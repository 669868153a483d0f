/*
 * Pairs a PhotoSelectManager with an int id, both final. The manager is held by reference, so
 * whoever reads the event works on that same manager instance, not a copy.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.chat.manager.PhotoSelectManager;

public class SelectPhotoEvent {
    private final PhotoSelectManager chatSelectPhotoManager;
    private final int id;

    public SelectPhotoEvent(PhotoSelectManager chatSelectPhotoManager, int id) {
        this.chatSelectPhotoManager = chatSelectPhotoManager;
        this.id = id;
    }

    public PhotoSelectManager getChatSelectPhotoManager() {
        return chatSelectPhotoManager;
    }

    public int getId() {
        return id;
    }
}
