/*
 * Shows a paged list of handsel users for one user id, with a Realm cache behind it. bindUser
 * shows cached rows first and then starts a refresh. requestHandsels pages through DataClient, and
 * the callback classes route results to onHandselsLoaded or onLoadFailed, which share the page
 * counter and loading flag. A refresh replaces the cached users and then fetches the count.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.HandselCount;
import com.seldaren.kratos.data.api.response.HandselUser;
import com.seldaren.kratos.data.api.response.realm.RealmHandselCount;
import com.seldaren.kratos.data.api.response.realm.RealmHandselUser;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.HandselView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class HandselPresenter extends BasePresenter<HandselView> {
    /**
     * A page at least this long tells the view that more may follow.
     */
    private static final int PAGE_SIZE = 15;
    /**
     * Zero-based index of the next page; reset by refresh.
     */
    private int page;
    private boolean loading;
    private int handselUserId;
    private HandselCount handselCount;
    private List<HandselUser> users;

    public HandselPresenter() {
        users = new ArrayList<>();
        handselCount = new HandselCount();
        page = 0;
        loading = false;
    }

    /**
     * The later refresh clears what the cache put into users, so cached rows are only shown until
     * the first page arrives.
     */
    public void bindUser(int userId) {
        handselUserId = userId;
        loadLocalHandsels();
        requestHandsels(true);
    }

    /**
     * Cached rows are sorted by blueDiamond descending, and rows without basic info are dropped.
     * The cached count is read only when a cached user exists. Exceptions are printed and
     * otherwise ignored.
     */
    private void loadLocalHandsels() {
        try {
            Realm realm = Realm.getDefaultInstance();
            RealmResults<RealmHandselUser> realmUsers = realm.where(RealmHandselUser.class)
                    .equalTo("handselUserId", handselUserId)
                    .findAllSorted("blueDiamond", Sort.DESCENDING);
            if (!realmUsers.isEmpty()) {
                users.addAll(com.annimon.stream.Stream.of(realmUsers)
                        .filter(RealmHandselUserFilter.get())
                        .map(RealmHandselUserConverter.get())
                        .collect(com.annimon.stream.Collectors.toList()));
                getView().showUsers(users, false);

                RealmHandselCount realmCount = realm.where(RealmHandselCount.class)
                        .equalTo("userId", handselUserId).findFirst();
                if (realmCount != null) {
                    handselCount = HandselCount.realmValueOf(realmCount);
                    getView().showCount(handselCount);
                }
            }
            realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A call made while another request is in flight is dropped, not queued.
     */
    public void requestHandsels(boolean refresh) {
        if (!loading) {
            loading = true;

            if (refresh) {
                page = 0;
            }
            DataClient.getHandselUsers(
                    page,
                    PAGE_SIZE,
                    handselUserId,
                    HandselListCallback.of(HandselPresenter.this, refresh),
                    HandselFailureCallback.of(this));
        }
    }

    /**
     * A null list only clears loading. On a refresh, this id's cached users and the in-memory list
     * are cleared in the same transaction that stores the new page.
     */
    final void onHandselsLoaded(boolean refresh, List<HandselUser> handsels) {
        if (handsels != null) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // An empty page leaves page unchanged, so the next load-more asks for the same page
            // again.
            if (handsels.size() > 0) {
                page++;
            }
            if (refresh) {
                users.clear();
                realm.where(RealmHandselUser.class)
                        .equalTo("handselUserId", handselUserId)
                        .findAll().deleteAllFromRealm();
            }

            realm.copyToRealmOrUpdate(com.annimon.stream.Stream.of(handsels)
                    .map(HandselUserRealmMapper.of(this))
                    .collect(com.annimon.stream.Collectors.toList()));

            realm.commitTransaction();
            realm.close();
            // Realm keeps the whole page, but the in-memory list keeps only users with basic info.
            users.addAll(com.annimon.stream.Stream.of(handsels)
                    .filter(HandselUserFilter.get())
                    .collect(com.annimon.stream.Collectors.toList()));
            if (getView() != null) {
                // With PAGE_SIZE 15, a page of 15 reports more, and a page of 9 reports none.
                getView().showUsers(users, handsels.size() >= PAGE_SIZE);
            }
            if (refresh) {
                loadHandselCount();
            }
        }
        loading = false;
    }

    /**
     * Tags each stored record with the bound id, which the cache queries filter on.
     */
    final RealmHandselUser toRealm(HandselUser handselUser) {
        return handselUser.getRealmData(handselUserId);
    }

    final void onLoadFailed(DataClient.Code code, String msg, List data) {
        loading = false;
    }

    private void loadHandselCount() {
        DataClient.getHandselCount(handselUserId,
                HandselCountCallback.of(HandselPresenter.this),
                HandselCountFailureCallback.get());
    }

    /**
     * The count is cached even with no view attached, but the field changes only when a view is
     * present.
     */
    void showHandselCount(HandselCount handselCount) {
        if (handselCount != null) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(handselCount.getRealmData(handselUserId));
            realm.commitTransaction();
            realm.close();

            if (getView() != null) {
                this.handselCount = handselCount;
                getView().showCount(this.handselCount);
            }
        }
    }

    static boolean hasUserBasicInfo(RealmHandselUser realmUser) {
        return realmUser.getUserBasicInfo() != null;
    }

    static boolean hasUserBasicInfo(HandselUser handselUser) {
        return handselUser.getUserBasicInfo() != null;
    }

    static void onCountFailed(DataClient.Code code, String msg, HandselCount data) {
        // Failures are ignored.
    }

    @Override
    public void attachView(HandselView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

}
