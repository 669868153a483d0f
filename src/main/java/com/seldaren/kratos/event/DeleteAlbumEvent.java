/*
 * Immutable holder of one int album id, fixed at construction.
 */
package com.seldaren.kratos.event;

public class DeleteAlbumEvent {
    private final int albumId;

    public DeleteAlbumEvent(int albumId) {
        this.albumId = albumId;
    }

    public int getAlbumId() {
        return albumId;
    }
}
