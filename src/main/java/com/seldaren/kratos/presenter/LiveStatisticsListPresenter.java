package com.seldaren.kratos.presenter;

import android.content.Intent;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LiveStatisticsDetail;
import com.seldaren.kratos.data.api.response.LiveStatisticsInfo;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.LiveStatisticsListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs a paged list of monthly live statistics, with refresh and load-more.
 */
public class LiveStatisticsListPresenter extends BasePresenter<LiveStatisticsListView> {

    private boolean loading = false;
    private List<LiveStatisticsInfo> monthInfos = new ArrayList<>();
    private boolean hasMore = true;

    private boolean isToday;
    private String date;

    private LiveStatisticsDetail detail;

    @Override
    public void attachView(LiveStatisticsListView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void loadFromIntent(Intent intent) {
        isToday = intent.getBooleanExtra("is_today", true);
        date = intent.getStringExtra("date");
        loadDetails(true);
    }

    public void loadDetails(final boolean isRefresh) {
        // One request at a time. Load-more stops once a response reports no more pages, but a
        // refresh is always allowed.
        if (loading || (!isRefresh && !hasMore)) {
            return;
        }
        // When loading more, continue from the last loaded month
        String theDate = "";
        // A refresh, or a load-more with nothing loaded yet, sends an empty date.
        if (!isRefresh && !monthInfos.isEmpty()) {
            theDate = monthInfos.get(monthInfos.size() - 1).getMonth();
        }
        // Set before the call so repeat calls return at the guard until a callback clears it.
        loading = true;
        DataClient.getLiveStatistics(theDate,
                liveStatisticsDetail -> onDetailsLoaded(isRefresh, liveStatisticsDetail), this::onDetailsFailed);
    }

    /**
     * The list is cleared only after a refresh succeeds, so a failed refresh keeps the old rows.
     * Each response resets hasMore.
     */
    final void onDetailsLoaded(boolean isRefresh, LiveStatisticsDetail liveStatisticsDetail) {
        loading = false;
        if (isRefresh) {
            monthInfos.clear();
        }
        monthInfos.addAll(liveStatisticsDetail.getMonthInfos());
        hasMore = liveStatisticsDetail.isHasMore();
        if (getView() != null) {
            getView().showStatisticsList(monthInfos);
        }
    }

    /**
     * Only the flag is cleared. The list and hasMore stay as they were, so the same page can be
     * asked for again.
     */
    final void onDetailsFailed(DataClient.Code code, String msg, LiveStatisticsDetail liveStatisticsDetail) {
        loading = false;
    }
}
