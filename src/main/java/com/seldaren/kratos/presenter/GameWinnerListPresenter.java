/*
 * Paged leaderboard loader. init takes the WinnerType from the fragment arguments and fetches the
 * first page, loadWinners asks DataClient for a page, and onWinnersLoaded merges that page into
 * winners and updates the view. The loading flag keeps only one request in flight, and noMore
 * blocks next-page requests until a refresh.
 */
package com.seldaren.kratos.presenter;

import android.os.Bundle;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.GameWinner;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.activity.WinnerListActivity;
import com.seldaren.kratos.view.contract.WinnerListView;
import com.seldaren.kratos.view.fragment.GameWinnerListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the game winners of one WinnerType; each page is added to the list shown so far.
 */
public class GameWinnerListPresenter extends BasePresenter<WinnerListView> {
    private static final int PAGE_SIZE = 20;

    private WinnerListActivity.WinnerType winnerType = WinnerListActivity.WinnerType.BEST_WIN_NUM;
    private final List<GameWinner> winners = new ArrayList<>();
    private int page = 1;
    private boolean loading;
    private boolean noMore;

    public void init(Bundle arguments) {
        if (arguments != null) {
            winnerType = WinnerListActivity.WinnerType.codeNumOf(
                    arguments.getInt(GameWinnerListFragment.winnerTypeKey, winnerType.getCode()));
        }
        loadWinners(true);
    }

    /**
     * refresh starts again from the first page; otherwise the next page is asked for, unless the
     * last one came back short.
     */
    public void loadWinners(boolean refresh) {
        if (loading || (!refresh && noMore)) {
            return;
        }
        loading = true;
        // requestPage is captured by the success lambda, so page advances only once that page has
        // arrived; for example, page 3 gives a request for 4, and page becomes 4 in
        // onWinnersLoaded.
        int requestPage = refresh ? 1 : page + 1;
        DataClient.getGameWinners(winnerType.getCode(), requestPage, PAGE_SIZE,
                list -> onWinnersLoaded(refresh, requestPage, list),
                (code, message, list) -> loading = false);
    }

    private void onWinnersLoaded(boolean refresh, int requestPage, List<GameWinner> list) {
        loading = false;
        // With no view attached, the loaded page is dropped and page does not advance.
        if (getView() == null) {
            return;
        }
        if (refresh) {
            winners.clear();
        }
        if (list != null) {
            winners.addAll(list);
        }
        page = requestPage;
        noMore = list == null || list.size() < PAGE_SIZE;
        if (winners.isEmpty()) {
            getView().showEmpty();
        } else {
            getView().showWinners(winnerType, new ArrayList<>(winners), refresh);
        }
    }

    public void destroy() {
        detachView();
    }
}
