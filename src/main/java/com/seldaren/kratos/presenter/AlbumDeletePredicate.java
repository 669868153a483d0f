/*
 * Adapts one DeleteAlbumEvent into a stream Predicate over Album elements, deciding each match
 * through UserProfilePresenter.isSameAlbum.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.Album;
import com.seldaren.kratos.event.DeleteAlbumEvent;


final class AlbumDeletePredicate implements com.annimon.stream.function.Predicate {
    /**
     * Captured once and passed unchanged to every test call.
     */
    private final DeleteAlbumEvent event;

    private AlbumDeletePredicate(DeleteAlbumEvent deleteAlbumEvent) {
        this.event = deleteAlbumEvent;
    }

    public static com.annimon.stream.function.Predicate of(DeleteAlbumEvent deleteAlbumEvent) {
        return new AlbumDeletePredicate(deleteAlbumEvent);
    }

    private static com.annimon.stream.function.Predicate create(DeleteAlbumEvent deleteAlbumEvent) {
        return new AlbumDeletePredicate(deleteAlbumEvent);
    }

    @Override
    public boolean test(Object obj) {
        // Each element is cast to Album, so any other element type throws ClassCastException here.
        return UserProfilePresenter.isSameAlbum(this.event, (Album) obj);
    }
}
