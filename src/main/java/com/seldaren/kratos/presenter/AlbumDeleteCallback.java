/*
 * Success handler for an album delete request. It keeps the presenter, the album list and the
 * deleted album from when the request was made, and hands all three back to the presenter when the
 * result arrives.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.Album;

import java.util.List;

final class AlbumDeleteCallback implements SuccessCallback {
    private final AlbumPresenter presenter;
    private final List albums;
    private final Album album;

    private AlbumDeleteCallback(final AlbumPresenter presenter, final List albums, final Album album) {
        this.presenter = presenter;
        this.albums = albums;
        this.album = album;
    }

    public static SuccessCallback of(final AlbumPresenter presenter, final List albums, final Album album) {
        return new AlbumDeleteCallback(presenter, albums, album);
    }

    @Override
    public void onSuccess(final Object value) {
        // Only null can pass the cast to Void, so the request must report no payload.
        this.presenter.onAlbumDeleted(this.albums, this.album, (Void) value);
    }
}
