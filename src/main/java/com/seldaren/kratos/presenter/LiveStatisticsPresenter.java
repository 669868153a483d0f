/*
 * Loads live-stream statistics for one date and shows them. readArguments reads is_today (default
 * true) and date from the Intent. For today it requests the detail by date and shows it without
 * caching it. Otherwise it requests the statistics detail, which is cached in statistics and
 * guarded by the loading flag so that at most one such request is pending. refresh either redraws
 * the cached result or starts that request again.
 */
package com.seldaren.kratos.presenter;

import android.content.Intent;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LiveDayStatistics;
import com.seldaren.kratos.data.api.response.LiveStatisticsDetail;
import com.seldaren.kratos.event.GetDiamondEvent;
import com.seldaren.kratos.event.ShareInviteEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.LiveStatisticsView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播统计
 *
 */
public class LiveStatisticsPresenter extends BasePresenter<LiveStatisticsView> {

    private boolean isToday;
    private String date;
    /**
     * Set by requestStatistics and cleared by its success or error callback. While it is true,
     * refresh and requestStatistics return at once.
     */
    private boolean loading = false;
    /**
     * Filled only by onStatisticsLoaded; results from requestDetail are shown but never stored
     * here.
     */
    private LiveStatisticsDetail statistics;

    @Override
    public void attachView(LiveStatisticsView v) {
        super.attachView(v);
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetDiamondEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareInviteEvent event) {
    }

    public void readArguments(Intent intent) {
        isToday = intent.getBooleanExtra("is_today", true);
        date = intent.getStringExtra("date");
        getView().setLoadingState(isToday, date);
        // Today's figures go through requestDetail, which neither checks nor sets the loading
        // flag.
        if (isToday) requestDetail(date);
        else requestStatistics(date);
    }

    public void refresh() {
        if (loading) return;
        // With nothing cached, a refresh sends the request again; otherwise it redraws the cached
        // detail without a network call.
        if (statistics == null) requestStatistics(date);
        else if (getView() != null) getView().showDetail(statistics, isToday, date);
    }

    private void requestStatistics(String date) {
        if (loading) return;
        loading = true;
        DataClient.getStatisticsDetail(date, StatisticsDetailCallback.create(this, date), StatisticsErrorCallback.create(this));
    }

    private void requestDetail(String date) {
        DataClient.getStatisticsDetailByDate(date, StatisticsDateCallback.create(this, date), StatisticsNoopErrorCallback.getInstance());
    }

    final void onStatisticsLoaded(String date, LiveStatisticsDetail data) {
        statistics = data;
        loading = false;
        if (getView() != null) getView().showDetail(data, isToday, date);
    }

    final void onStatisticsFinished(DataClient.Code code, String message, LiveStatisticsDetail data) {
        // Only clears the flag, so a later refresh can retry; the view is not told about the
        // failure.
        loading = false;
    }

    final void showDetail(String date, LiveStatisticsDetail data) {
        if (getView() != null) getView().showDetail(data, isToday, date);
    }

    static void onDetailError(DataClient.Code code, String message, LiveStatisticsDetail data) {
    }

    private void loadDayStatistics(String date) {
        DataClient.getDayStatistics(date, true, StatisticsListCallback.create(this), StatisticsListErrorCallback.getInstance());
        LiveDayStatistics empty = new LiveDayStatistics();
        List<LiveDayStatistics> items = new ArrayList<>();
        items.add(empty);
        // ArrayList.addAll copies the argument to an array before adding, so adding the list to
        // itself doubles it. Five calls take it from 1 to 32 references, all to the same empty
        // object.
        items.addAll(items);
        items.addAll(items);
        items.addAll(items);
        items.addAll(items);
        items.addAll(items);
        // This local hides the cached statistics field inside this method.
        LiveDayStatistics statistics = new LiveDayStatistics();
        statistics.setType(LiveDayStatistics.StatisticsType.EMPTY);
        // Three EMPTY entries at the front and three at the end surround the 32 items, giving 38
        // entries. All six are the same object.
        items.add(0, statistics);
        items.add(0, statistics);
        items.add(0, statistics);
        items.add(statistics);
        items.add(statistics);
        items.add(statistics);
        if (getView() != null) getView().showDayStatistics(items);
    }

    void showList(List list) {
        if (getView() != null) getView().showDayStatistics(list);
    }

    static void onListError(DataClient.Code code, String message, List list) {
    }

}
