/*
 * Wires a live Realm query to GroupListView. loadGroups opens or reuses the Realm, registers a
 * change listener again, shows the current rows and asks SocketManager to fetch; onGroupsChanged
 * repeats the show on each change. detachView undoes this by removing the listener and closing the
 * Realm.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SocketManager;
import com.seldaren.kratos.data.api.response.realm.RealmGroup;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.GroupListView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * The user's groups, newest first, read live from Realm; the server's list is fetched into Realm
 * and reaches the view through the change listener.
 */
public class GroupPresenter extends BasePresenter<GroupListView> {
    private Realm realm;
    private RealmResults<RealmGroup> groups;
    /**
     * Kept so the same listener object that was added can be removed; a new method reference would
     * not match it.
     */
    private RealmChangeListener changeListener;

    public void loadGroups() {
        // After detachView has closed the Realm, a later call opens a new instance instead of
        // querying a closed one.
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        // Drops the listener from the previous query, so repeated calls do not stack listeners.
        if (groups != null && changeListener != null) {
            groups.removeChangeListener(changeListener);
        }
        groups = realm.where(RealmGroup.class).equalTo("invalid", false)
                .findAllSorted("createTime", Sort.DESCENDING);
        changeListener = this::onGroupsChanged;
        groups.addChangeListener(changeListener);
        if (getView() != null) {
            getView().showGroups(groups);
        }
        SocketManager.getInstance().fetchGroups();
    }

    final void onGroupsChanged(Object results) {
        if (getView() != null) {
            getView().showGroups(groups);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        if (groups != null && changeListener != null) {
            groups.removeChangeListener(changeListener);
        }
        groups = null;
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }
}
