/*
 * Pages through a tab's replay history with DataClient.loadExploreList, keeping every page
 * received in histories and giving the view a fresh copy of the whole list after each success. The
 * loading flag lets only one request run at a time. page remembers the last page that loaded, and
 * noMore stops further pages once a short page arrives, while a refresh restarts at page 0.
 */
package com.seldaren.kratos.presenter;

import android.view.View;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.FeedType;
import com.seldaren.kratos.data.api.response.ExploreList;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.data.api.response.FollowHistory;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.FeedView;

import java.util.ArrayList;
import java.util.List;

/**
 * The replays of one explore tab (the tab the view carries as its tag), page by page. Used by
 * LivePlaybackLayout the way LiveInHotLayout uses LiveInHotPresenter.
 */
public class LivePlaybackPresenter extends BasePresenter<FeedView> {
    private static final int PAGE_SIZE = 20;

    private final List<FollowHistory> histories = new ArrayList<>();
    private int page;
    private boolean loading;
    private boolean noMore;

    /**
     * clear starts again from the first page.
     */
    public void loadLives(boolean clear) {
        ExploreTab tab = getView() instanceof View && ((View) getView()).getTag() instanceof ExploreTab
                ? (ExploreTab) ((View) getView()).getTag() : null;
        // A refresh is allowed after noMore but a next page is not, and any call made while a
        // request is out is dropped.
        if (tab == null || loading || (!clear && noMore)) {
            return;
        }
        loading = true;
        // Example: after pages 0 and 1 have loaded, loadMore asks for page 2, and a refresh asks
        // for page 0 again.
        int requestPage = clear ? 0 : page + 1;
        // The third argument is 1 for every tab except NEARBY, and 0 for NEARBY.
        DataClient.loadExploreList(tab.getDiscoverId(), ExploreFragmentPresenter.ExploreType.LIVE_HISTORY.code,
                tab.getDiscoverId() != ExploreFragmentPresenter.EXPLORETAB.NEARBY.code ? 1 : 0, requestPage, PAGE_SIZE,
                list -> onLoaded(clear, requestPage, list), (code, message, list) -> onFailed());
    }

    public void refreshLives(boolean clear) {
        loadLives(true);
    }

    public void loadMore() {
        loadLives(false);
    }

    private void onLoaded(boolean clear, int requestPage, ExploreList list) {
        loading = false;
        // page advances only on success, so a failed next page is asked for again with the same
        // number.
        page = requestPage;
        if (clear) {
            histories.clear();
        }
        List<FollowHistory> pageHistories = list == null ? null : list.getHistory();
        if (pageHistories != null) {
            histories.addAll(pageHistories);
        }
        // Example: 20 rows means another page may exist, while 7 rows, or none, ends paging.
        noMore = pageHistories == null || pageHistories.size() < PAGE_SIZE;
        if (getView() != null) {
            // The view gets a copy, so pages added here later do not change a list it already
            // holds; the feed list is always empty for replays.
            getView().showFeeds(FeedType.HISTORY, new ArrayList<Feed>(), new ArrayList<>(histories), clear, noMore);
            // An empty result also ends the view's loading state.
            if (histories.isEmpty()) {
                getView().onLoadEnd();
            }
        }
    }

    private void onFailed() {
        // A failure only releases the lock and stops the refresh indicator; histories and page
        // stay as they were.
        loading = false;
        if (getView() != null) {
            getView().setRefreshing(false, noMore);
        }
    }
}
