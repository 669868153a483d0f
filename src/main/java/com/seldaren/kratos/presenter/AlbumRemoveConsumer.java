/*
 * Stream consumer that removes each album it receives from the list bound at creation.
 * onAlbumDeleted feeds it matches from a copy, so the bound list can shrink during the iteration.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.Album;

import java.util.List;

final class AlbumRemoveConsumer implements com.annimon.stream.function.Consumer {
    private final List albums;

    private AlbumRemoveConsumer(final List albums) {
        this.albums = albums;
    }

    public static com.annimon.stream.function.Consumer of(final List albums) {
        return new AlbumRemoveConsumer(albums);
    }

    @Override
    public void accept(final Object value) {
        AlbumPresenter.removeAlbum(this.albums, (Album) value);
    }
}
