/*
 * Deletes an album through DataClient and, once the server confirms, removes it from the shown
 * list and announces the change. deleteAlbum starts the request, and AlbumDeleteCallback routes
 * success into onAlbumDeleted. onAlbumDeleted uses AlbumMatchPredicate and AlbumRemoveConsumer to
 * remove the matches. Failures go to the shared ErrorToastCallback and then to showDeleteError.
 */
package com.seldaren.kratos.presenter;

import android.text.TextUtils;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Album;
import com.seldaren.kratos.event.DeleteAlbumEvent;
import com.seldaren.kratos.event.DeleteAvatarAlbumEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.AlbumView;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.util.List;

public class AlbumPresenter extends BasePresenter<AlbumView> {

    public void deleteAlbum(final int position, final List<Album> albumList) {
        // position must be a valid index into albumList; otherwise get throws before any request
        // is sent.
        final Album album = albumList.get(position);
        DataClient.deleteAlbum(album.getAlbumId(), AlbumDeleteCallback.of(this, (List) albumList, album), ErrorToastCallback.getInstance());
    }

    final void onAlbumDeleted(final List albumList, final Album album, final Void v) {
        final io.realm.Realm defaultInstance = io.realm.Realm.getDefaultInstance();
        defaultInstance.beginTransaction();
        // remove every entry with the deleted album's id inside the transaction, streaming over a copy
        com.annimon.stream.Stream.of(new java.util.ArrayList(albumList)).filter(AlbumMatchPredicate.of(album)).forEach(AlbumRemoveConsumer.of(albumList));
        // The Realm default instance is opened, committed and closed entirely within this method.
        defaultInstance.commitTransaction();
        defaultInstance.close();
        // The list is redrawn only while a view is attached; the two events below are posted
        // either way.
        if (this.getView() != null) {
            this.getView().showAlbums(albumList);
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new DeleteAlbumEvent(album.getAlbumId()));
        org.greenrobot.eventbus.EventBus.getDefault().post(new DeleteAvatarAlbumEvent(albumList));
    }

    static boolean isSameAlbum(final Album album, final Album album2) {
        // Matches by album id alone, so every entry carrying the deleted id is removed, not just
        // the tapped one.
        return album2.getAlbumId() == album.getAlbumId();
    }

    static void removeAlbum(final List list, final Album o) {
        list.remove(o);
    }

    static void showDeleteError(final DataClient.Code code, final String s, final Void v) {
        // Only DELETE_PHOTO_FAIL with a non-empty message shows a toast; other codes are ignored,
        // and toast failures are printed, not rethrown.
        if (code == DataClient.Code.DELETE_PHOTO_FAIL) {
            try {
                if (!TextUtils.isEmpty(s)) {
                    ToastHelper.showShort(s);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
