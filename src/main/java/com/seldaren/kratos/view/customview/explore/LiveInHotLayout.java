/*
 * Shows a pull-to-refresh list of hot live rooms for one explore tab, with an empty state or a
 * location hint in its place when there is nothing to list. The constructor inflates and binds the
 * views, injects and attaches the presenter, gives the list and the empty scroll view refresh
 * headers, hides the list and empty view and asks for the first load. The presenter reports back
 * through showLives and onLoadEnd, which pick what is visible; the flags from setRefreshing travel
 * into the adapter on later updates. release detaches the presenter and unbinds, and bindTab
 * reattaches it for a new tab.
 */
package com.seldaren.kratos.view.customview.explore;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.data.api.response.HomeBanner;
import com.seldaren.kratos.component.LiveInHotLayoutComponent;
import com.seldaren.kratos.di.module.LiveInHotLayoutModule;
import com.seldaren.kratos.presenter.LiveInHotPresenter;
import com.seldaren.kratos.view.adapter.LiveInHotAdapter;
import com.seldaren.kratos.view.contract.HomeView;
import com.seldaren.kratos.view.customview.PullToRefreshFixedRecyclerView;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshScrollView;

import java.util.List;

import javax.inject.Inject;

public class LiveInHotLayout extends BaseRefreshLayout implements HomeView {
    @Inject
    LiveInHotPresenter presenter;

    @BindView(R.id.empty_view_img)
    ImageView emptyImg;

    @BindView(R.id.empty_view_des)
    TextView emptyDes;

    @BindView(R.id.empty_view)
    ViewGroup emptyView;

    @BindView(R.id.live_feed_recyclerview)
    PullToRefreshFixedRecyclerView liveFeedPullToRefreshRecyclerview;

    @BindView(R.id.layout_location_hint)
    LinearLayout layoutLocationHint;

    @BindView(R.id.null_refresh_view)
    PullToRefreshScrollView nullRefreshView;

    /**
     * Built on the first non-empty result and reused afterwards; whether it exists decides if
     * showLives creates the list or updates it.
     */
    private LiveInHotAdapter adapter;
    private RecyclerView recyclerView;
    private View contentView;
    /**
     * Last values given to setRefreshing, passed to updateData on each later update.
     */
    private boolean hasHeader;
    private boolean hasFooter;

    public static final String EXPLORE_TAB_KEY = "explore_tab";
    public static final String IS_EXPLORE_KEY = "is_explore";

    private Unbinder unbinder;

    public static LiveInHotLayout create(Context context, ExploreTab tab) {
        return new LiveInHotLayout(context, tab);
    }

    public LiveInHotLayout(Context context, ExploreTab tab) {
        super(context);
        setTag(tab);
        initView();
    }

    /**
     * ButterKnife binds against contentView; since inflate was given this as root, that is this
     * layout itself.
     */
    public View initView() {
        contentView = inflate(getContext(), R.layout.live_in_hot_fragment, this);
        contentView.setOnTouchListener(LiveInHotLayout::consumeTouch);
        unbinder = ButterKnife.bind(this, contentView);
        initData();
        initListeners();
        return contentView;
    }


    private void initData() {
        LiveInHotLayoutComponent.builder()
                .liveInHotLayoutModule(new LiveInHotLayoutModule(this))
                .build()
                .inject(this);

        presenter.attachView(this);
        recyclerView = (RecyclerView) liveFeedPullToRefreshRecyclerview.getRefreshableView();
        //刷新头部
        setRefreshHeaderView(liveFeedPullToRefreshRecyclerview);
        setRefreshHeaderView(nullRefreshView);
        // Fills in the empty picture and text now, then hides the empty view and the list, so
        // neither shows until the first result arrives.
        showEmptyView();
        emptyView.setVisibility(GONE);
        liveFeedPullToRefreshRecyclerview.setVisibility(GONE);
        //拉取数据
        presenter.loadLives(false);
    }

    private void setRefreshHeaderView(PullToRefreshBase pullToRefreshBase) {
        SimpleDraweeView header = new SimpleDraweeView(getContext());
        Uri uri = Uri.parse("res://com.seldaren.kratos/2130838640");
        header.setController(((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true))
                .build());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width),
                getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width));
        layoutParams.setMargins(0, 0, 0, 5);
        header.setLayoutParams(layoutParams);
        pullToRefreshBase.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshBase.setHeaderView(header);
    }

    private void initListeners() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager.getItemCount() >= 3) {
                    int lastVisibleItem = layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));
                    if (lastVisibleItem >= layoutManager.getItemCount() - 2) {
                        View lastItemView = recyclerView.getChildAt(recyclerView.getChildCount() - 2);
                        if (lastItemView != null && lastItemView.getBottom() <= recyclerView.getBottom()) {
                            // 已滑到底部,不做处理
                        }
                    }
                }
            }
        });
        liveFeedPullToRefreshRecyclerview.setOnRefreshListener(this::onPullUpRefresh);
        nullRefreshView.setOnRefreshListener(this::onNullViewRefresh);
    }

    /**
     * Calls refreshLives(true) and closes the pull spinner at once without waiting; the result
     * arrives later through showLives.
     */
    final void onPullUpRefresh(PullToRefreshBase pullToRefreshBase) {
        presenter.refreshLives(true);
        if (liveFeedPullToRefreshRecyclerview != null) {
            liveFeedPullToRefreshRecyclerview.onRefreshComplete();
        }

    }

    /**
     * Same as onPullUpRefresh, but for the scroll view shown in the empty state.
     */
    private void onNullViewRefresh(PullToRefreshBase pullToRefreshBase) {
        presenter.refreshLives(true);
        if (nullRefreshView != null) {
            nullRefreshView.onRefreshComplete();
        }
    }

    static boolean consumeTouch(View v, MotionEvent e) {
        return true;
    }

    @Override
    public void showLives(List<LiveInHotAdapter.HotListItem> liveItems, boolean isRefresh, int oldItemCount, int itemCount, int roomColumnType) {
        // Any result hides the location hint that onLoadEnd may have shown.
        layoutLocationHint.setVisibility(GONE);
        if (liveFeedPullToRefreshRecyclerview != null) {
            if (nullRefreshView.getVisibility() == View.VISIBLE) {
                nullRefreshView.onRefreshComplete();
            }
            liveFeedPullToRefreshRecyclerview.onRefreshComplete();
            if (liveItems.isEmpty()) {
                liveFeedPullToRefreshRecyclerview.setVisibility(GONE);
                nullRefreshView.setVisibility(VISIBLE);
                emptyView.setVisibility(VISIBLE);
                showEmptyView();
                // The list's text color is black over the empty state and white over results.
                liveFeedPullToRefreshRecyclerview.setTextColor(getResources().getColor(R.color.black));
            } else {
                liveFeedPullToRefreshRecyclerview.setTextColor(getResources().getColor(R.color.white));
                nullRefreshView.setVisibility(GONE);
                if (adapter == null) {
                    adapter = new LiveInHotAdapter(getContext(), liveItems, false, null);
                    adapter.setCategory(roomColumnType);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setLayoutManager(new WrapLinearContentLinearLayoutManager(getContext()));
                    recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.setCategory(roomColumnType);
                    adapter.updateData(liveItems, isRefresh, hasHeader, hasFooter);
                    if (oldItemCount == 0) {
                        adapter.notifyDataSetChanged();
                    } else if (itemCount > oldItemCount) {
                        adapter.notifyItemRangeInserted(oldItemCount, itemCount - oldItemCount);
                    }
                }
                liveFeedPullToRefreshRecyclerview.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onLoadEnd() {
        liveFeedPullToRefreshRecyclerview.setVisibility(GONE);
        nullRefreshView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
        layoutLocationHint.setVisibility(VISIBLE);
    }

    @Override
    public void setRefreshing(boolean hasHeader, boolean hasFooter) {
        this.hasHeader = hasHeader;
        this.hasFooter = hasFooter;
    }

    /**
     * These HomeView calls are left empty here; this layout manages its empty state in showLives
     * and onLoadEnd.
     */
    @Override
    public void showBanner(HomeBanner banner) {

    }

    @Override
    public void setSigned(boolean signed) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void hideEmpty() {

    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    private void showEmptyView() {
        emptyImg.setImageResource(R.drawable.empty_message);
        emptyDes.setText(R.string.empty_hot_live_des);
    }

    @Override
    public void release() {
        presenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        setTag(null);
        contentView = null;
    }

    @Override
    public void refresh() {
        if (liveFeedPullToRefreshRecyclerview.getVisibility() == VISIBLE) {
            recyclerView.scrollToPosition(0);
            liveFeedPullToRefreshRecyclerview.setRefreshing(true);
        } else if (nullRefreshView.getVisibility() == VISIBLE) {
            nullRefreshView.setRefreshing(true);
        }

    }

    @Override
    public void loadMore() {
        if (presenter != null)
            presenter.loadMore();
    }

    @Override
    public void bindTab(ExploreTab tag) {
        recyclerView.scrollToPosition(0);
        liveFeedPullToRefreshRecyclerview.setVisibility(GONE);
        nullRefreshView.setVisibility(GONE);
        setTag(tag);
        presenter.attachView(this);
        presenter.loadLives(false);
    }
}
