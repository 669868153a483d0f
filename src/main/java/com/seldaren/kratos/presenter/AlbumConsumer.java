package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.Album;

/**
 * Passes each accepted value to removeAlbum. The cast requires the value to be an Album.
 */
final class AlbumConsumer implements com.annimon.stream.function.Consumer {
    private final UserProfilePresenter presenter;

    private AlbumConsumer(UserProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Consumer of(UserProfilePresenter presenter) {
        return new AlbumConsumer(presenter);
    }

    private static com.annimon.stream.function.Consumer create(UserProfilePresenter presenter) {
        return new AlbumConsumer(presenter);
    }

    @Override
    public void accept(Object arg) {
        presenter.removeAlbum((Album) arg);
    }
}
