/*
 * Wraps a list of Album objects. The final field fixes only the reference and the list is not
 * copied, so the caller can still change its contents.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.Album;
import java.util.List;

public class DeleteAvatarAlbumEvent {
    private final List<Album> albumList;

    public DeleteAvatarAlbumEvent(List<Album> albumList) {
        this.albumList = albumList;
    }

    public List<Album> getAlbumList() {
        return albumList;
    }
}
