/*
 * Shows a live, newest-first list of unfollow sessions from the default Realm and keeps the view
 * current through a Realm change listener. loadSessions opens the Realm, runs the query, registers
 * the listener and shows the results; each change shows them again. detachView unregisters from
 * EventBus, removes the listener, closes the Realm and then resets one session's unread count with
 * its own Realm instance. markAllRead relies on the realm and results set by loadSessions, so it
 * must come after it.
 */
package com.seldaren.kratos.presenter;

import android.text.TextUtils;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.event.RemoveUnFollowFragmentEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.UnFollowSessionView;

import io.realm.Sort;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SessionListPresenter
	extends BasePresenter<UnFollowSessionView> {
	/**
	 * Live query results that update in place as Realm data changes.
	 */
	private io.realm.RealmResults<RealmSessionDetail> sessions;
	private io.realm.RealmChangeListener listener;
	private io.realm.Realm realm;

	public void loadSessions(String sessionType, User useInfo) {
		realm = io.realm.Realm.getDefaultInstance();
		if(!TextUtils.isEmpty(sessionType) && sessionType.equals("liveFragment")){
			if (KratosApplication.getCurrentUser().getUserId() == useInfo.getUserId()){
				// The otherUserId excluded here is the same one clearSessionUnread resets, so that
				// session never appears in this list.
				sessions = realm.where(RealmSessionDetail.class)
						.beginGroup()
						.equalTo("friendState", RelationType.UNFOLLOW.getCode())
						.equalTo("reply", false)
						.equalTo("gid", 0)
						.notEqualTo("otherUserId", -2147483647)
						.endGroup()
						.findAllSorted("createTime", Sort.DESCENDING);
			}else {
				sessions = realm.where(RealmSessionDetail.class)
						.beginGroup()
						.equalTo("friendState", RelationType.UNFOLLOW.getCode())
						.equalTo("reply", false)
						.equalTo("gid", 0)
						.notEqualTo("otherUserId", -2147483647)
						.endGroup()
						.findAllSorted("createTime", Sort.DESCENDING);
			}
		}else {
			sessions = realm.where(RealmSessionDetail.class)
					.beginGroup()
					.equalTo("friendState", RelationType.UNFOLLOW.getCode())
					.equalTo("reply", false)
					.equalTo("gid", 0)
					.notEqualTo("otherUserId", -2147483647)
					.endGroup()
					.findAllSorted("createTime", Sort.DESCENDING);
		}
		// The listener is kept so detachView can remove it; the Realm stays open in a field until
		// then because live results need an open instance.
		sessions.addChangeListener(listener = SessionChangeListener.create(this));
		showResults();
	}

	/**
	 * Called from SessionChangeListener on each change; the argument is ignored and the whole
	 * result set is sent again.
	 */
	void onRealmChanged(Object object) {
		showResults();
	}

	private void showResults() {
		// The live results themselves are passed, so the view reads later changes from the same
		// object.
		getView()
		    .showSessions(sessions);
	}

	@Override
	public void attachView(UnFollowSessionView view) {
		super.attachView(view);
		// Registered here so a RemoveUnFollowFragmentEvent closes the page; detachView
		// unregisters.
		EventBus.getDefault().register(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(final RemoveUnFollowFragmentEvent event) {
		getView().closePage();
	}

	@Override
	public void detachView() {
		super.detachView();
		EventBus.getDefault().unregister(this);
		// The null checks allow detaching when loadSessions never ran.
		if (sessions != null && listener != null) {
			sessions.removeChangeListener(listener);
		}
		if (realm != null && !realm.isClosed()) {
			realm.close();
		}
		// Runs after realm is closed because it opens and closes an instance of its own.
		clearSessionUnread();
	}

	public void markAllRead() {
		// Changes to managed objects need an open transaction on this realm; only counts above
		// zero are written.
		realm.beginTransaction();
		for(Iterator iterator = sessions.listIterator();iterator.hasNext();){
			RealmSessionDetail element = (RealmSessionDetail)iterator.next();
			if(element.getUnreadCount() > 0){
				element.setUnreadCount(0);
			}
		}
		realm.commitTransaction();
	}

	// Clears the unread count of the session whose otherUserId is -2147483647
	public void clearSessionUnread() {
		// A separate instance, so this works even when loadSessions never ran or the field realm
		// is already closed.
		io.realm.Realm localRealm = io.realm.Realm.getDefaultInstance();
		localRealm.beginTransaction();
		RealmSessionDetail realmSession = localRealm.where(RealmSessionDetail.class)
				.equalTo("otherUserId", -2147483647).findFirst();
		if (realmSession != null) {
			realmSession.setUnreadCount(0);
		}
		localRealm.commitTransaction();
		localRealm.close();
	}

}
