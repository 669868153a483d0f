/*
 * Acts as the view of LiveStatisticsListPresenter. onCreateView binds views, injects the presenter
 * from createPresenter, sets up the list and routes loading: a pull down on the list or on the
 * empty-state scroll view calls onPullDownRefresh, and a downward scroll that reaches the last row
 * calls onPullUpRefresh; these call loadDetails with true and false. The presenter starts from the
 * activity's intent and answers through showStatisticsList, which refills the shared row list and
 * switches between list and empty state.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.LiveStatisticsInfo;
import com.seldaren.kratos.presenter.LiveStatisticsListPresenter;
import com.seldaren.kratos.view.adapter.LiveStatisticsAdapter;
import com.seldaren.kratos.view.contract.LiveStatisticsListView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.PullToRefreshFixedRecyclerView;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The anchor's statistics month by month: pull down to refresh, scroll to the end for older months.
 */
public class LiveStatisticsListFragment extends BaseFragment implements LiveStatisticsListView {
    ImageView backIcon;
    PullToRefreshFixedRecyclerView pullRecyclerview;
    ImageView emptyViewImg;
    NormalTypeFaceTextView emptyViewDes;
    LinearLayout emptyView;
    PullToRefreshScrollView nullRefreshView;
    View viewStatusBar;
    NormalTypeFaceTextView headerBarTitleText;
    /**
     * Set in onCreateView by the injector, whose source is createPresenter.
     */
    @Inject
    LiveStatisticsListPresenter presenter;

    private Unbinder unbinder;
    /**
     * Shared with the adapter and refilled in place, never replaced.
     */
    private final List<LiveStatisticsInfo> statistics = new ArrayList<>();
    private LiveStatisticsAdapter adapter;

    public static LiveStatisticsListFragment newInstance() {
        return new LiveStatisticsListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_statistics_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        LiveStatisticsListFragmentInjector.create(this::createPresenter).injectMembers(this);
        headerBarTitleText.setText("历史统计");
        backIcon.setOnClickListener(LiveStatisticsListBackClickListener.create(this));
        adapter = new LiveStatisticsAdapter(getActivity(), statistics);
        // Layout and adapter go on the RecyclerView inside the pull-to-refresh wrapper.
        RecyclerView recyclerView = pullRecyclerview.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Reaching the last row asks for the next, older page.
                if (dy > 0 && !view.canScrollVertically(1)) {
                    // canScrollVertically(1) is false at the bottom, and dy > 0 keeps upward
                    // scrolls out; a fresh listener is built and run at once, the same route a
                    // pull-up would take.
                    LiveStatisticsPullUpRefreshListener.create(LiveStatisticsListFragment.this).onRefresh(pullRecyclerview);
                }
            }
        });
        pullRecyclerview.setOnRefreshListener(LiveStatisticsPullDownRefreshListener.create(this));
        // The empty-state view gets its own pull-down listener, so refreshing still works while
        // the list is hidden.
        nullRefreshView.setOnRefreshListener(LiveStatisticsPullDownRefreshListener.create(this));
        // Runs after injection, since the presenter is only set then.
        presenter.loadFromIntent(getActivity().getIntent());
        return view;
    }

    private LiveStatisticsListPresenter createPresenter() {
        LiveStatisticsListPresenter listPresenter = new LiveStatisticsListPresenter();
        listPresenter.attachView(this);
        return listPresenter;
    }

    static void onBackClick(LiveStatisticsListFragment fragment, View view) {
        fragment.getActivity().finish();
    }

    void onPullDownRefresh(PullToRefreshBase pullToRefreshBase) {
        // Pull-down passes true and pull-up false to the one loadDetails; the presenter tells them
        // apart by that flag.
        presenter.loadDetails(true);
    }

    void onPullUpRefresh(PullToRefreshBase pullToRefreshBase) {
        presenter.loadDetails(false);
    }

    @Override
    public void showStatisticsList(List<LiveStatisticsInfo> data) {
        // If data is this very list, clear would empty it before addAll and every row would be
        // lost; that case skips the copy.
        if (data != statistics) {
            statistics.clear();
            statistics.addAll(data);
        }
        // Spinners stop on every result, an empty one included.
        hideLoading();
        // adapter is null before onCreateView; an early result still fills the list, which the
        // adapter is then built on.
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        // Zero rows show nullRefreshView and emptyView and hide the list; one or more rows show
        // only the list.
        boolean empty = statistics.isEmpty();
        nullRefreshView.setVisibility(empty ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        pullRecyclerview.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Only pullRecyclerview is checked; both views are bound in the same bind call.
        if (pullRecyclerview != null) {
            pullRecyclerview.onRefreshComplete();
            nullRefreshView.onRefreshComplete();
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView();
    }
}
