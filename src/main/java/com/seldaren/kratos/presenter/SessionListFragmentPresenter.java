/*
 * loadSessions opens the default Realm and builds two queries, each sorted by createTime with the
 * newest first. It attaches a change listener to each result set and shows the list straight away.
 * After that, Realm's notifications drive the view through onFriendSessionsChanged and
 * onUnfollowSessionsChanged. detachView undoes the setup by removing both listeners and closing
 * the Realm.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.SessionListView;

import io.realm.Sort;
import io.realm.RealmResults;
import io.realm.RealmChangeListener;

/**
 * Shows two live Realm result sets. friendResults is rendered as the list; for unfollowResults
 * only the size is shown, and lastCount keeps the last one shown.
 */
public class SessionListFragmentPresenter extends BasePresenter<SessionListView> {
    private RealmResults<RealmSessionDetail> friendResults;
    private RealmChangeListener friendListener;
    private int lastCount = 0;
    /**
     * Opened in loadSessions and owned by this presenter. The live results and their listeners
     * need it open until detachView closes it.
     */
    private io.realm.Realm realm;
    private RealmResults<RealmSessionDetail> unfollowResults;
    private RealmChangeListener unfollowListener;

    private void refreshView() {
        // Requires an attached view, because getView() is used without a null check.
        getView().showSessions(this.friendResults, this.lastCount);
    }

    /**
     * A null user and the current user's own id build the same queries. Any other user adds one
     * more otherUserId condition on the STARFRIEND branch.
     */
    public void loadSessions(User user) {
        // Realm.getDefaultInstance counts each call, so every instance opened here needs its own
        // close.
        this.realm = io.realm.Realm.getDefaultInstance();
        if (user == null) {
            // Friend list terms, joined by or(): FOLLOWED state with otherUserId not -2147483646;
            // otherUserId equal to -2147483647; STARFRIEND state; reply true; gid other than 0.
            this.friendResults = this.realm.where(RealmSessionDetail.class).beginGroup().equalTo("friendState", Integer.valueOf(RelationType.FOLLOWED.getCode())).notEqualTo("otherUserId", Integer.valueOf(-2147483646)).or().equalTo("otherUserId", Integer.valueOf(-2147483647)).or().equalTo("friendState", Integer.valueOf(RelationType.STARFRIEND.getCode())).or().equalTo("reply", Boolean.valueOf(true)).or().notEqualTo("gid", Integer.valueOf(0)).endGroup().findAllSorted("createTime", Sort.DESCENDING);
            // Unfollowed list: UNFOLLOW state, reply false, gid 0 and otherUserId other than
            // -2147483647, all required together.
            this.unfollowResults = this.realm.where(RealmSessionDetail.class).beginGroup().equalTo("friendState", Integer.valueOf(RelationType.UNFOLLOW.getCode())).equalTo("reply", Boolean.valueOf(false)).equalTo("gid", Integer.valueOf(0)).notEqualTo("otherUserId", Integer.valueOf(-2147483647)).endGroup().findAllSorted("createTime", Sort.DESCENDING);
        } else if (KratosApplication.getCurrentUser().getUserId() == user.getUserId()) {
            this.friendResults = this.realm.where(RealmSessionDetail.class).beginGroup().equalTo("friendState", Integer.valueOf(RelationType.FOLLOWED.getCode())).notEqualTo("otherUserId", Integer.valueOf(-2147483646)).or().equalTo("otherUserId", Integer.valueOf(-2147483647)).or().equalTo("friendState", Integer.valueOf(RelationType.STARFRIEND.getCode())).or().equalTo("reply", Boolean.valueOf(true)).or().notEqualTo("gid", Integer.valueOf(0)).endGroup().findAllSorted("createTime", Sort.DESCENDING);
            this.unfollowResults = this.realm.where(RealmSessionDetail.class).beginGroup().equalTo("friendState", Integer.valueOf(RelationType.UNFOLLOW.getCode())).equalTo("reply", Boolean.valueOf(false)).equalTo("gid", Integer.valueOf(0)).notEqualTo("otherUserId", Integer.valueOf(-2147483647)).endGroup().findAllSorted("createTime", Sort.DESCENDING);
        } else {
            // The unfollowed query below is identical in all three branches.
            this.friendResults = this.realm.where(RealmSessionDetail.class).beginGroup().equalTo("friendState", Integer.valueOf(RelationType.FOLLOWED.getCode())).notEqualTo("otherUserId", Integer.valueOf(-2147483646)).or().equalTo("otherUserId", Integer.valueOf(-2147483647)).or().equalTo("friendState", Integer.valueOf(RelationType.STARFRIEND.getCode())).notEqualTo("otherUserId", Integer.valueOf(-2147483646)).or().equalTo("reply", Boolean.valueOf(true)).or().notEqualTo("gid", Integer.valueOf(0)).endGroup().findAllSorted("createTime", Sort.DESCENDING);
            this.unfollowResults = this.realm.where(RealmSessionDetail.class).beginGroup().equalTo("friendState", Integer.valueOf(RelationType.UNFOLLOW.getCode())).equalTo("reply", Boolean.valueOf(false)).equalTo("gid", Integer.valueOf(0)).notEqualTo("otherUserId", Integer.valueOf(-2147483647)).endGroup().findAllSorted("createTime", Sort.DESCENDING);
        }
        // Each listener is kept in a field so detachView can remove that same instance. detachView
        // only reaches the listeners and realm from the latest call.
        RealmResults<RealmSessionDetail> results = this.friendResults;
        RealmChangeListener listener = FriendSessionCountListener.of(this);
        this.friendListener = listener;
        // Realm calls the listener on later changes, not for the current state, so refreshView at
        // the end shows the first state.
        results.addChangeListener(listener);
        results = this.unfollowResults;
        listener = FriendSessionUpdateListener.of(this);
        this.unfollowListener = listener;
        results.addChangeListener(listener);
        // Seeded with the current size, so showCount runs only once the size actually changes.
        this.lastCount = this.unfollowResults.size();
        refreshView();
    }

    final void onFriendSessionsChanged(Object obj) {
        // The argument is ignored; the whole list is shown again with the stored lastCount.
        refreshView();
    }

    /**
     * Example: lastCount 3 and size 3 does nothing; size 4 shows 4 and stores it.
     */
    void onUnfollowSessionsChanged(Object obj) {
        int size = this.unfollowResults.size();
        if (size != this.lastCount) {
            // Requires an attached view, like refreshView.
            getView().showCount(size);
            this.lastCount = size;
        }
    }

    /**
     * Each release is guarded by null checks, so detaching before loadSessions only runs
     * super.detachView. realm is closed only when realm.isClosed() returns false.
     */
    @Override
    public void detachView() {
        // The view is detached first, then the Realm resources are released.
        super.detachView();
        if (this.friendResults != null && this.friendListener != null) {
            // Listeners are removed while the Realm is still open; the close comes last.
            this.friendResults.removeChangeListener(this.friendListener);
        }
        if (this.unfollowResults != null && this.unfollowListener != null) {
            this.unfollowResults.removeChangeListener(this.unfollowListener);
        }
        if (this.realm != null && !this.realm.isClosed()) {
            this.realm.close();
        }
    }
}
