/*
 * init opens a Realm, queries LIVE_ALERT messages (optionally from one sender), subscribes to
 * changes, resets the alert session's unread count and shows the results; onMessagesChanged shows
 * them again on each change. The Realm stays open for the live results until detachView removes
 * the listener and closes it.
 */
package com.seldaren.kratos.presenter;

import android.os.Bundle;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.data.api.socket.request.ChatType;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.activity.LiveAlertActivity;
import com.seldaren.kratos.view.contract.MessageListView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Live alerts stored in Realm, newest first, kept live; opening them clears the alert session's
 * unread count.
 */
public class LiveAlertMessagesPresenter extends BasePresenter<MessageListView> {
    /** The session that live alerts share (see SocketManager.saveAlertSession). */
    private static final int ALERT_SESSION_ID = -Integer.MAX_VALUE + 3;

    /**
     * Opened by init and owned by this presenter; both the results and the unread reset use it.
     */
    private Realm realm;
    private RealmResults<RealmMessage> messages;
    private RealmChangeListener changeListener;

    /**
     * The arguments may name the sender of the alerts (0 or none shows every alert).
     */
    public void init(Bundle arguments) {
        // A missing bundle or key gives 0, which leaves the sender filter off.
        int alertId = arguments == null ? 0 : arguments.getInt(LiveAlertActivity.EXTRA_LIVE_ALERT_ID, 0);
        realm = Realm.getDefaultInstance();
        RealmQuery<RealmMessage> query = realm.where(RealmMessage.class)
                .equalTo("type", ChatType.LIVE_ALERT.getCode());
        if (alertId != 0) {
            query = query.equalTo("userFromId", alertId);
        }
        messages = query.findAllSorted("createTime", Sort.DESCENDING);
        changeListener = this::onMessagesChanged;
        messages.addChangeListener(changeListener);
        // Runs before the first show, so the session is marked read as soon as the list opens.
        clearUnread();
        if (getView() != null) {
            getView().showMessages(messages);
        }
    }

    final void onMessagesChanged(Object results) {
        if (getView() != null) {
            getView().showMessages(messages);
        }
    }

    private void clearUnread() {
        RealmSessionDetail session = realm.where(RealmSessionDetail.class)
                .equalTo("otherUserId", ALERT_SESSION_ID).findFirst();
        // Writes only when something is unread, so opening a list that is already read starts no
        // transaction.
        if (session != null && session.getUnreadCount() > 0) {
            realm.beginTransaction();
            session.setUnreadCount(0);
            realm.commitTransaction();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // The listener is removed before the Realm closes, because the live results belong to that
        // Realm.
        if (messages != null && changeListener != null) {
            messages.removeChangeListener(changeListener);
        }
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
