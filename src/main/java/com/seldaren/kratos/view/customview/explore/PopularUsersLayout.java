/*
 * Shows recommended users for an explore tab in a three-column grid inside a pull-to-refresh
 * wrapper, fed by a UserListPresenter that this view creates and attaches itself. The adapter is
 * built lazily on the first showProfile and updated in place afterwards. Pull-down calls
 * loadUsers(true); stopping at the bottom calls loadMore when canLoadMore allows, and
 * setLoadingState writes that flag. release and bindTab detach and reattach the presenter, so the
 * same view can serve another tab.
 */
package com.seldaren.kratos.view.customview.explore;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.data.api.response.PictureDictResponse;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.VipResponse;
import com.seldaren.kratos.presenter.UserListPresenter;
import com.seldaren.kratos.view.adapter.PopularUsersAdapter;
import com.seldaren.kratos.view.contract.UserListView;
import com.seldaren.kratos.view.customview.PullToRefreshRecyclerView;

import java.util.List;

/**
 * The users recommended in an explore tab, in a grid of three; pulled down to reload and loading
 * more at the bottom. The tab is the layout's tag, where the presenter reads it.
 */
public class PopularUsersLayout extends BaseRefreshLayout implements UserListView {
    private static final int COLUMNS = 3;

    /**
     * Created here rather than injected, so it exists before the constructor wires listeners to
     * it.
     */
    private final UserListPresenter presenter = new UserListPresenter();
    private final PullToRefreshRecyclerView refreshView;
    private final RecyclerView recyclerView;
    /**
     * Null until the first showProfile; the span lookup and showProfile both test for that.
     */
    private PopularUsersAdapter adapter;
    /**
     * Starts true so the first bottom scroll may load. setLoadingState overwrites it, and its
     * current value goes to the adapter on each showProfile.
     */
    private boolean canLoadMore = true;

    public static PopularUsersLayout create(Context context, ExploreTab tab) {
        return new PopularUsersLayout(context, tab);
    }

    public PopularUsersLayout(Context context, ExploreTab tab) {
        super(context);
        setTag(tab);
        setOrientation(VERTICAL);
        refreshView = new PullToRefreshRecyclerView(context);
        addView(refreshView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView = refreshView.getRefreshableView();
        GridLayoutManager layoutManager = new GridLayoutManager(context, COLUMNS);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 1 take one column; every other type spans all three, so it
                // sits on its own row. Before the adapter exists, every position reports 1.
                // Example: six users fill two rows of three, and a non-user item after them takes
                // a full row.
                return adapter != null && adapter.getItemViewType(position) != 1 ? COLUMNS : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        refreshView.setOnRefreshListener(view -> presenter.loadUsers(true));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        // Attach before loadInitialData, so the results have a view to report to.
        presenter.attachView(this);
        presenter.loadInitialData();
    }

    @Override
    public void showProfile(PictureDictResponse dict, List<UserDetailInfo> list, boolean reload, List<VipResponse> vipList,
                            boolean showVip) {
        refreshView.onRefreshComplete();
        if (adapter == null) {
            // The cast means this layout must be created with an Activity context; any other
            // context throws ClassCastException here.
            adapter = new PopularUsersAdapter((android.app.Activity) getContext(), dict, list, true, vipList, canLoadMore, true);
            recyclerView.setAdapter(adapter);
        } else {
            // Reuses the existing adapter and redraws everything, keeping the recycler's adapter
            // the same object.
            adapter.setData(dict, list, true, vipList, canLoadMore, true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setLoadingState(boolean loading, boolean isError) {
        canLoadMore = loading;
        refreshView.onRefreshComplete();
    }

    @Override
    public void refresh() {
        recyclerView.scrollToPosition(0);
        refreshView.setRefreshing(true);
    }

    @Override
    public void loadMore() {
        // Ignored while the flag is false, so stops at the bottom send no request.
        if (canLoadMore) {
            presenter.loadMore();
        }
    }

    @Override
    public void release() {
        presenter.detachView();
        setTag(null);
    }

    @Override
    public void bindTab(ExploreTab tab) {
        setTag(tab);
        presenter.attachView(this);
        // Back to the top and a fresh reload for the new tab, since the old rows belong to the
        // previous one.
        recyclerView.scrollToPosition(0);
        presenter.loadUsers(true);
    }
}
