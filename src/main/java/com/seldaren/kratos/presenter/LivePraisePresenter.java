/*
 * Opens its own Realm on attach and queries messages of the LIVE_STORY_ATTITUDE type. It hands the
 * live sorted results to the view and shows them again whenever Realm reports a change. The Realm,
 * the results and their listener belong to this presenter from attachView until detachView, which
 * removes the listener before closing the Realm.
 */
package com.seldaren.kratos.presenter;

import android.os.Bundle;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.data.api.socket.request.ChatType;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.activity.StoryPraiseActivity;
import com.seldaren.kratos.view.contract.ChatMessageView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Praises (attitudes) on the user's stories, stored in Realm, newest first and kept live;
 * opening them clears the praise session's unread count.
 */
public class LivePraisePresenter extends BasePresenter<ChatMessageView> {
    /** The session that story attitudes share (see SocketManager.saveLiveStoryAttitude). */
    private static final int PRAISE_SESSION_ID = -2147483643;

    private Realm realm;
    private RealmResults<RealmMessage> messages;
    private RealmChangeListener changeListener;

    /**
     * The arguments may name the user whose praises are shown (0 or none shows all).
     */
    public void attachView(Bundle arguments) {
        // With no arguments or no id, the filter on the sender is skipped.
        int attitudeId = arguments == null ? 0 : arguments.getInt(StoryPraiseActivity.EXTRA_LIVE_ATTITUDE_ID, 0);
        // A second attach first drops the earlier listener and Realm, so each attach holds exactly
        // one open instance.
        releaseRealm();
        realm = Realm.getDefaultInstance();
        RealmQuery<RealmMessage> query = realm.where(RealmMessage.class)
                .equalTo("type", ChatType.LIVE_STORY_ATTITUDE.getCode());
        if (attitudeId != 0) {
            query = query.equalTo("userFromId", attitudeId);
        }
        // Realm results are live and stay tied to this Realm, which is why the Realm stays open
        // until release.
        messages = query.findAllSorted("createTime", Sort.DESCENDING);
        // The listener is stored so that the same reference can be removed in releaseRealm.
        changeListener = this::onMessagesChanged;
        messages.addChangeListener(changeListener);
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
                .equalTo("otherUserId", PRAISE_SESSION_ID).findFirst();
        // The write transaction opens only when there is something to clear, so opening the screen
        // with no unread praises writes nothing.
        if (session != null && session.getUnreadCount() > 0) {
            realm.beginTransaction();
            session.setUnreadCount(0);
            realm.commitTransaction();
        }
    }

    private void releaseRealm() {
        if (messages != null && changeListener != null) {
            // The listener comes off before the Realm closes, because results of a closed Realm
            // can no longer be used.
            messages.removeChangeListener(changeListener);
        }
        // The isClosed check keeps a second release, with realm still set, from closing the
        // instance again.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        messages = null;
    }

    @Override
    public void detachView() {
        super.detachView();
        releaseRealm();
    }
}
