package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.Album;

/**
 * Passes each accepted value to getAlbumFinish. The cast requires the value to be an Album.
 */
final class AlbumConsumer implements com.a.a.a.d {
    private final UserProfilePresenter presenter;

    private AlbumConsumer(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public static com.a.a.a.d of(UserProfilePresenter presenter) {
        return new AlbumConsumer(presenter);
    }

    private static com.a.a.a.d create(UserProfilePresenter presenter) {
        return new AlbumConsumer(presenter);
    }

    @Override
    public void accept(Object arg) {
        presenter.getAlbumFinish((Album) arg);
    }
}
