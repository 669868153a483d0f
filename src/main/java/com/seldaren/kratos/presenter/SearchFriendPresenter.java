/*
 * Keeps the current keyword, the users loaded so far, the next page index and an in-flight flag.
 * search sets the keyword and restarts at page 0. loadMore asks for the next PAGE_SIZE users.
 * onSearchResponse appends them and shows a copy of the list. The remaining search methods only
 * open a SearchFriendsActivity type through the hosting BaseActivity.
 */
package com.seldaren.kratos.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.SearchResponse;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.SearchFriendsActivity;
import com.seldaren.kratos.view.contract.FollowListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Friend search: users whose name matches the keyword, page by page, plus the ways to find
 * friends from the address book or Weibo.
 */
public class SearchFriendPresenter extends BasePresenter<FollowListView> {
    private static final int PAGE_SIZE = 15;

    private final List<User> users = new ArrayList<>();
    /**
     * null after clearSearch, so the next search runs again even with the keyword used before.
     */
    private String keyword;
    /**
     * Index of the next page to request. It advances only when a response brings users, so after
     * an empty page the same index is asked for again.
     */
    private int pageIndex;
    /**
     * true while a request is out; it keeps loadMore(false) from sending a duplicate request.
     */
    private boolean loading;

    public void start() {
        clearSearch();
    }

    public void clearSearch() {
        // pageIndex and loading are left as they are; search and loadMore(true) reset both before
        // the next request.
        keyword = null;
        users.clear();
        if (getView() != null) {
            // The view gets a copy, so later clears and additions do not change the list it
            // already holds.
            getView().showUsers(new ArrayList<>(users));
        }
    }

    /**
     * The same keyword again does not restart paging.
     */
    public void search(String searchKeyword) {
        if (TextUtils.isEmpty(searchKeyword) || searchKeyword.equals(keyword)) {
            return;
        }
        keyword = searchKeyword;
        // Cleared so the reload goes out even while a request for the previous keyword is still
        // pending.
        loading = false;
        loadMore(true);
    }

    public void loadMore(boolean reload) {
        // A reload goes through even while loading; a plain loadMore returns until the pending
        // answer arrives.
        if (TextUtils.isEmpty(keyword) || (loading && !reload)) {
            return;
        }
        if (reload) {
            pageIndex = 0;
        }
        loading = true;
        // Captured so the callback can check that the answer still belongs to the current keyword.
        String requested = keyword;
        // On failure only the flag is cleared: users and pageIndex stay as they were and the view
        // is not updated.
        DataClient.searchUsers(requested, pageIndex, PAGE_SIZE,
                response -> onSearchResponse(reload, requested, response),
                (code, message, response) -> loading = false);
    }

    /**
     * A late answer for an older keyword is dropped.
     */
    private void onSearchResponse(boolean reload, String requested, SearchResponse response) {
        if (!requested.equals(keyword)) {
            return;
        }
        loading = false;
        if (reload) {
            users.clear();
        }
        if (response != null && response.getSearchUserList() != null) {
            // Example: page 0 returns 15 users, so pageIndex becomes 1 and the next loadMore asks
            // for page 1. An empty page keeps pageIndex where it was.
            if (!response.getSearchUserList().isEmpty()) {
                pageIndex++;
            }
            users.addAll(response.getSearchUserList());
        }
        if (getView() != null) {
            getView().showUsers(new ArrayList<>(users));
        }
    }

    public void searchWeibo() {
        openSearchFriends(SearchFriendsActivity.SearchFriendsType.WEIBO);
    }

    public void searchAddressBook() {
        openSearchFriends(SearchFriendsActivity.SearchFriendsType.ADDRESS_BOOK);
    }

    public void searchNearby() {
        openSearchFriends(SearchFriendsActivity.SearchFriendsType.NEARBY);
    }

    private void openSearchFriends(SearchFriendsActivity.SearchFriendsType type) {
        // With no view, or with a context that is not a BaseActivity, nothing opens.
        Context context = getView() == null ? null : getView().getContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).getFightManager().openSearchFriends(context, type);
        }
    }

    public void destroy() {
        detachView();
    }
}
