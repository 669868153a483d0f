/*
 * loadInitialData fires the picture-dictionary, VIP-list and first-page requests together, and
 * they may finish in any order. pictureDict stays null until onLoadList stores one, so pages shown
 * before then pass null. loadUsers picks one of three feeds through exploreTab. Every answer ends
 * in onUsersLoaded or onUsersFailed, which clear loading, update page and noMore, and give the
 * view a copy of all users.
 */
package com.seldaren.kratos.presenter;

import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.ExploreList;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.data.api.response.NearbyData;
import com.seldaren.kratos.data.api.response.PictureDictResponse;
import com.seldaren.kratos.data.api.response.PopularUsersResponse;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.VipResponse;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.UserListView;
import com.seldaren.kratos.view.fragment.PopularUsersFragment;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/**
 * Popular users, page by page: the site-wide hot users, or the users of an explore tab when the
 * view carries that tab as its tag (for the nearby tab, the users nearest first). The picture dictionary and VIP list that the grid draws with
 * are loaded once; each page of users is also kept in Realm.
 */
public class UserListPresenter extends BasePresenter<UserListView> {
    /**
     * Also the mark of a full page: a page with fewer than 30 users sets noMore.
     */
    private static final int PAGE_SIZE = 30;

    /**
     * All users loaded for the current feed, in page order; the view always receives a copy.
     */
    private final List<UserDetailInfo> users = new ArrayList<>();
    private PictureDictResponse pictureDict;
    /**
     * Starts as the list kept in AppPrefs and is replaced when saveVipList runs.
     */
    private List<VipResponse> vipList = AppPrefs.getVipList();
    private int page = 0;
    /**
     * Set while a page request is out. Every loadUsers call, a refresh included, is ignored until
     * the answer clears it.
     */
    private boolean loading;
    /**
     * Set when the last page came back short or null; only a refresh ignores it.
     */
    private boolean noMore;

    public void loadInitialData() {
        DataClient.getPictureDict(ListLoadCallback.create(this), ListErrorCallback.create(this));
        DataClient.getVipList(UserListResponseConsumer.create(this), UserListCallback.create(this));
        // Users are requested without waiting for the other two answers.
        loadUsers(true);
    }

    public void loadMore() {
        loadUsers(false);
    }

    /**
     * refresh starts again from the first page; otherwise the next page is asked for unless the
     * last one came back short.
     */
    public void loadUsers(boolean refresh) {
        if (loading || (!refresh && noMore)) {
            return;
        }
        loading = true;
        // Pages count from 0, as the feeds do; page holds the number of pages loaded so far.
        int requestPage = refresh ? 0 : page;
        ExploreTab tab = exploreTab();
        // The nearby tab is recognised by its discover id.
        if (tab != null && tab.getDiscoverId() == ExploreFragmentPresenter.EXPLORETAB.NEARBY.code) {
            // Nearby results wrap each user in NearbyData; the UserDetailInfo inside is taken out,
            // so the rest of the code handles one type. A null answer stays null, and a current
            // user must be set.
            DataClient.getNearbyUsersV2(requestPage, PAGE_SIZE, KratosApplication.getCurrentUser().getUserId(), null,
                    nearby -> onUsersLoaded(refresh, nearby == null ? null
                            : Stream.of(nearby).map(NearbyData::getUserDetailInfo).collect(Collectors.toList())),
                    (code, message, nearby) -> onUsersFailed(refresh));
        } else if (tab != null) {
            DataClient.getExploreList(tab.getDiscoverId(), ExploreFragmentPresenter.ExploreType.RECOMMEND_USER.code, 0, requestPage, PAGE_SIZE,
                    ExploreListLoadCallback.create(this, refresh), ExploreListErrorCallback.create(this, refresh));
        } else {
            // No tab: the site-wide hot users feed.
            DataClient.getHotUsers(requestPage, PAGE_SIZE, PopularUsersConsumer.create(this, refresh),
                    PopularUsersCallback.create(this, refresh));
        }
    }

    /**
     * A discover page keeps its tab as the view's tag; a fragment (a channel or star-sign list)
     * has it in its arguments.
     */
    private ExploreTab exploreTab() {
        // The view's tag takes precedence over fragment arguments.
        if (getView() instanceof View && ((View) getView()).getTag() instanceof ExploreTab) {
            return (ExploreTab) ((View) getView()).getTag();
        }
        if (getView() instanceof android.app.Fragment && ((android.app.Fragment) getView()).getArguments() != null) {
            Object tab = ((android.app.Fragment) getView()).getArguments().getSerializable(PopularUsersFragment.KEY_EXPLORE_TAB);
            // A missing argument, or one of another type, means no tab, and the hot users feed is
            // used.
            return tab instanceof ExploreTab ? (ExploreTab) tab : null;
        }
        return null;
    }

    void onLoadExploreList(boolean forceRefresh, ExploreList exploreList) {
        onUsersLoaded(forceRefresh, exploreList == null ? null : exploreList.getUsers());
    }

    void onLoadExploreListError(boolean forceRefresh, DataClient.Code code, String error, ExploreList exploreList) {
        onUsersFailed(forceRefresh);
    }

    static void onHotUsersLoaded(UserListPresenter presenter, boolean refresh, PopularUsersResponse response) {
        presenter.onUsersLoaded(refresh, response == null ? null : response.getUsers());
    }

    static void onHotUsersFailed(UserListPresenter presenter, boolean refresh, DataClient.Code code, String message,
                            PopularUsersResponse response) {
        presenter.onUsersFailed(refresh);
    }

    private void onUsersLoaded(boolean refresh, List<UserDetailInfo> pageUsers) {
        loading = false;
        // On refresh the old list and page count are dropped only once the first page has arrived,
        // so a failed refresh keeps showing the old users.
        if (refresh) {
            users.clear();
            page = 0;
        }
        // Example: after a refresh, page becomes 1, so the next loadMore requests page 1; two more
        // successful pages bring it to 3.
        page++;
        if (pageUsers != null) {
            users.addAll(pageUsers);
            // Only this page is written to Realm, not the whole list.
            saveUsers(pageUsers);
        }
        // Example: 30 users keeps paging open; 12 users or a null page sets noMore, and loadMore
        // then does nothing until the next refresh.
        noMore = pageUsers == null || pageUsers.size() < PAGE_SIZE;
        if (getView() != null) {
            getView().setLoadingState(!noMore, true);
            getView().showProfile(pictureDict, new ArrayList<>(users), refresh, vipList, refresh);
        }
    }

    /**
     * page, noMore and users stay as they were, so the next loadMore asks for the same page again.
     */
    private void onUsersFailed(boolean refresh) {
        loading = false;
        if (getView() != null) {
            getView().setLoadingState(!noMore, true);
            // Unlike the success path, the last argument is always true here.
            getView().showProfile(pictureDict, new ArrayList<>(users), refresh, vipList, true);
        }
    }

    private static void saveUsers(List<UserDetailInfo> pageUsers) {
        // Each save opens its own Realm instance on the calling thread and closes it in finally.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            // Users without basic info are skipped; every kept user is written through
            // RealmSaveConsumer inside this one transaction.
            Stream.of(pageUsers).filter(info -> info.getUserBasicInfo() != null)
                    .forEach(RealmSaveConsumer.create(realm));
            realm.commitTransaction();
        } finally {
            // Reached only when something threw before the commit; the transaction is cancelled so
            // the Realm can be closed.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }
    }

    static void saveUserDetailInfo(Realm realm, UserDetailInfo info) {
        // copyToRealmOrUpdate replaces an object with the same primary key instead of adding a
        // second one; it must run inside an open write transaction.
        realm.copyToRealmOrUpdate(info.getRealmDataPopular());
    }

    /** The picture dictionary: its first entry is what the grid draws with. */
    void onLoadList(List users) {
        if (users != null && !users.isEmpty()) {
            // An empty or null list keeps the previous dictionary, null if none has loaded yet.
            pictureDict = (PictureDictResponse) users.get(0);
        }
    }

    /**
     * Does nothing: pictureDict stays as it was.
     */
    void onLoadListError(DataClient.Code code, String error, List users) {
    }

    /** The VIP list, kept in AppPrefs for the next start. */
    static void saveVipList(UserListPresenter presenter, List list) {
        // Used for pages shown from now on; pages already shown are not redrawn.
        presenter.vipList = list;
        AppPrefs.setVipList(list);
    }

    /**
     * Does nothing: vipList keeps its current value.
     */
    void onUserListFailed(DataClient.Code code, String message, List list) {
    }
}
