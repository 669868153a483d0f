/*
 * Stream filter bound to one album. Its test delegates to AlbumPresenter.isSameAlbum, so
 * onAlbumDeleted can pick out every entry that shares the deleted album's id.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.Album;

final class AlbumMatchPredicate implements com.annimon.stream.function.Predicate {
    private final Album album;

    private AlbumMatchPredicate(final Album album) {
        this.album = album;
    }

    public static com.annimon.stream.function.Predicate of(final Album album) {
        return new AlbumMatchPredicate(album);
    }

    @Override
    public boolean test(final Object value) {
        return AlbumPresenter.isSameAlbum(this.album, (Album) value);
    }
}
