/*
 * Shows one chat session for the live room. loadSession swaps in a new Realm with a live query on
 * the room user's id, and every change runs showSession again. ignoreUnread works on its own
 * short-lived Realm instance, separate from the one held for the view.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.SessionView;

import java.util.ArrayList;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

/**
 * The live room's chat panel: the session with the room's user, kept live from Realm, and
 * "ignore unread" for every session.
 */
public class LiveChatPresenter extends BasePresenter<SessionView> {
    private Realm realm;
    private RealmResults<RealmSessionDetail> sessions;
    /**
     * Held so that releaseRealm can remove the same listener object that was added.
     */
    private RealmChangeListener changeListener;

    /**
     * The room's own user has no chat with themself: the entry is hidden. Without a session yet,
     * the view offers to start one.
     */
    public void loadSession(User user) {
        if (user == null || getView() == null) {
            return;
        }
        User me = KratosApplication.getCurrentUser();
        // Users are compared by id; with no current user, the session is loaded as usual.
        if (me != null && me.getUserId() == user.getUserId()) {
            getView().showEmpty();
            return;
        }
        // Releases the previous user's query and Realm first, so calling loadSession again for
        // another user leaves no stale listener.
        releaseRealm();
        realm = Realm.getDefaultInstance();
        sessions = realm.where(RealmSessionDetail.class).equalTo("otherUserId", user.getUserId()).findAll();
        changeListener = this::onSessionChanged;
        sessions.addChangeListener(changeListener);
        showSession();
    }

    final void onSessionChanged(Object results) {
        showSession();
    }

    private void showSession() {
        if (getView() == null) {
            return;
        }
        // An empty result calls showLoading; the first change that adds the session row then shows
        // it.
        if (sessions.isEmpty()) {
            getView().showLoading();
        } else {
            getView().showSession(sessions.get(0));
        }
    }

    /**
     * Clears the unread count of every session.
     */
    public void ignoreUnread() {
        Realm localRealm = Realm.getDefaultInstance();
        try {
            localRealm.beginTransaction();
            RealmResults<RealmSessionDetail> unread = localRealm.where(RealmSessionDetail.class)
                    .greaterThan("unreadCount", 0).findAll();
            // a copy, since the live results drop each row as it is cleared
            for (RealmSessionDetail session : new ArrayList<>(unread)) {
                session.setUnreadCount(0);
            }
            localRealm.commitTransaction();
        } finally {
            // Reached only if the commit did not happen, for example after an exception midway;
            // the partial changes are rolled back before the Realm closes.
            if (localRealm.isInTransaction()) {
                localRealm.cancelTransaction();
            }
            localRealm.close();
        }
    }

    private void releaseRealm() {
        if (sessions != null && changeListener != null) {
            sessions.removeChangeListener(changeListener);
        }
        // The listener is removed first, because the results belong to the Realm being closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        sessions = null;
    }

    @Override
    public void detachView() {
        super.detachView();
        releaseRealm();
    }
}
