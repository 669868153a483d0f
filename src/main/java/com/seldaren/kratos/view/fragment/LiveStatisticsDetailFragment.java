/*
 * Serves as the view of LiveStatisticsPresenter for one period. onCreateView binds the views, sets
 * up a vertical row list and a horizontal chart, then attaches a new presenter and hands it the
 * activity's intent. The presenter answers through setLoadingState for the title, showDetail for
 * the totals and rows, and showDayStatistics for the chart. Rows live in one list shared with the
 * adapter and refilled in place, and onDestroyView detaches the presenter.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.LiveDayStatistics;
import com.seldaren.kratos.data.api.response.LiveStatisticsDetail;
import com.seldaren.kratos.data.api.response.LiveStatisticsInfo;
import com.seldaren.kratos.presenter.LiveStatisticsPresenter;
import com.seldaren.kratos.view.adapter.LiveStatisticsAdapter;
import com.seldaren.kratos.view.adapter.LiveDayStatisticsAdapter;
import com.seldaren.kratos.view.contract.LiveStatisticsView;

import java.util.ArrayList;
import java.util.List;

/**
 * One day's or one month's live statistics, as the activity's intent names them: minutes live,
 * fans gained and diamonds got, with each live of the day, or each day of the month, below.
 */
public class LiveStatisticsDetailFragment extends BaseFragment implements LiveStatisticsView {
    private TextView headerBarTitleText;
    private TextView minutesText;
    private TextView fansText;
    private TextView diamondsText;
    /**
     * The list the row adapter reads; it is only cleared and refilled, never replaced, so the
     * adapter always sees the current rows.
     */
    private final List<LiveStatisticsInfo> infos = new ArrayList<>();
    private LiveStatisticsAdapter adapter;
    /**
     * Made once per fragment instance rather than per view, so it outlives a view rebuilt by
     * onCreateView.
     */
    private final LiveDayStatisticsAdapter chartAdapter = new LiveDayStatisticsAdapter();
    private LiveStatisticsPresenter presenter;

    public static LiveStatisticsDetailFragment newInstance() {
        return new LiveStatisticsDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_statistics_detail_fragment, container, false);
        headerBarTitleText = (TextView) view.findViewById(R.id.header_bar_title_text);
        minutesText = (TextView) view.findViewById(R.id.textview_live_minutes);
        fansText = (TextView) view.findViewById(R.id.textview_fans_get);
        diamondsText = (TextView) view.findViewById(R.id.textview_diamond_get);
        // Back closes the whole activity, not just this fragment.
        view.findViewById(R.id.back_icon).setOnClickListener(v -> getActivity().finish());
        adapter = new LiveStatisticsAdapter(getActivity(), infos);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        RecyclerView chart = (RecyclerView) view.findViewById(R.id.chart_recycler);
        chart.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        chart.setAdapter(chartAdapter);
        presenter = new LiveStatisticsPresenter();
        // The view is attached before readArguments, so the presenter has somewhere to report what
        // it reads.
        presenter.attachView(this);
        presenter.readArguments(getActivity().getIntent());
        return view;
    }

    @Override
    public void setLoadingState(boolean isToday, String date) {
        // A date from the presenter wins; with none, isToday picks the fixed day or month title.
        headerBarTitleText.setText(date != null ? date : isToday ? "今日统计" : "本月统计");
    }

    /**
     * A day lists its lives (roomInfos), a month its days (dayInfos).
     */
    @Override
    public void showDetail(LiveStatisticsDetail data, boolean isToday, String date) {
        // minutesText is null until onCreateView runs, so a result that arrives earlier is
        // dropped.
        if (data == null || minutesText == null) {
            return;
        }
        minutesText.setText(String.valueOf(data.getSeconds() / 60));
        fansText.setText(String.valueOf(data.getFansGet()));
        diamondsText.setText(String.valueOf(data.getDiamondGet()));
        // A month uses dayInfos directly; a day uses the daySpecs of roomInfos, and a missing
        // roomInfos gives null rows, which leave the list empty.
        List<LiveStatisticsInfo> rows = !isToday ? data.getDayInfos()
                : data.getRoomInfos() == null ? null : data.getRoomInfos().getDaySpecs();
        infos.clear();
        if (rows != null) {
            infos.addAll(rows);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDayStatistics(List<LiveDayStatistics> data) {
        // The chart data goes straight to its adapter; the fragment keeps no copy.
        chartAdapter.setStatistics(data);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView attaches a fresh presenter, so each view's presenter is detached here
        // along with it.
        presenter.detachView();
    }
}
