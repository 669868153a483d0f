/*
 * Shows popular users from UserListPresenter in a three-column grid with pull-to-refresh and
 * paging near the list's end, and swaps in a scrollable empty view with its own pull-to-refresh
 * when the presenter delivers no users. onCreateView binds the views. setupViews then injects and
 * attaches the presenter and asks for the initial data, and setupListeners routes scrolling and
 * both refresh gestures to presenter.loadUsers. The presenter answers through setLoadingState,
 * whose flags are read only by the next showProfile. showProfile builds the adapter on the first
 * delivery and updates it afterwards. onDestroyView unbinds the views and detaches the presenter.
 */
package com.seldaren.kratos.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.data.api.response.PictureDictResponse;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.VipResponse;
import com.seldaren.kratos.di.component.DaggerPopularUsersComponent;
import com.seldaren.kratos.di.module.PopularUsersModule;
import com.seldaren.kratos.presenter.UserListPresenter;
import com.seldaren.kratos.view.adapter.BaseAnimationAdapter;
import com.seldaren.kratos.view.adapter.PopularUsersAdapter;
import com.seldaren.kratos.view.adapter.ScaleInAnimationAdapter;
import com.seldaren.kratos.view.contract.UserListView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.PullToRefreshRecyclerView;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshScrollView;

import java.util.List;

import javax.inject.Inject;

public class PopularUsersFragment extends BaseRefreshFragment implements UserListView {
    /**
     * Argument keys written by newInstanceForTab; this class never reads them back itself.
     */
    public static final String KEY_IS_EXPLORE = "is_explore";
    public static final String KEY_EXPLORE_TAB = "explore_tab";

    /**
     * Stays null until setupViews runs the Dagger injection, which is why onLoadMore checks it.
     */
    @Inject
    UserListPresenter presenter;

    @BindView(R.id.popular_users_rv)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.null_refresh_view)
    PullToRefreshScrollView nullRefreshView;


    @BindView(R.id.empty_view)
    ViewGroup emptyView;
    @BindView(R.id.empty_view_img)
    ImageView emptyImg;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyDes;


    /**
     * Inner list taken from pullToRefreshRecyclerView; the scroll listener, layout manager and
     * adapter all go on this view.
     */
    private RecyclerView recyclerView;

    /**
     * adapter holds the data and wrapperAdapter wraps it for the scale-in animation; the
     * RecyclerView only sees the wrapper, so change notifications go through it. Both stay null
     * until the first showProfile.
     */
    private PopularUsersAdapter adapter;
    private BaseAnimationAdapter wrapperAdapter;
    /**
     * Written by setLoadingState and handed to the adapter only when showProfile next runs.
     */
    private boolean canLoadMore;
    private boolean canRefresh;

    private View rootView;


    private Unbinder unbinder;

    public static PopularUsersFragment newInstance() {
        return new PopularUsersFragment();
    }

    public static PopularUsersFragment newInstanceForTab(boolean isExplore, ExploreTab exploreTab) {
        PopularUsersFragment fragment = new PopularUsersFragment();
        Bundle args = new Bundle();

        args.putBoolean(KEY_IS_EXPLORE, isExplore);
        // putSerializable stores the tab, so ExploreTab has to be Serializable.
        args.putSerializable(KEY_EXPLORE_TAB, exploreTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView =  inflater.inflate(R.layout.popular_users_fragment, container, false);
        rootView.setOnTouchListener(PopularUsersFragment::consumeTouch);
        unbinder = ButterKnife.bind(this, rootView);
        setupViews();
        setupListeners();
        return rootView;
    }

    // Swallows every touch so it does not reach the views below this fragment.
    static boolean consumeTouch(final View v, final MotionEvent event) {
        return true;
    }

    private void setupViews() {
        // Injection must come before attachView and every other presenter call; the component
        // receives this fragment through PopularUsersModule.
        DaggerPopularUsersComponent.builder().popularUsersModule(new PopularUsersModule(this)).build().inject(this);
        presenter.attachView(this);
        recyclerView = (RecyclerView) pullToRefreshRecyclerView.getRefreshableView();
        // Only pulling down from the top is enabled; the next page is loaded by the scroll
        // listener instead.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        setupNullRefreshView();

        // Animated header shown while refreshing, square at loading_header_gif_width on both sides
        // with a 5 px bottom margin.
        SimpleDraweeView loadingHeader = new SimpleDraweeView(getActivity());
        loadingHeader.setController(((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://com.seldaren.kratos/2130838640")).setAutoPlayAnimations(true)).build());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                (int) getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width),
                (int) getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width));
        layoutParams.setMargins(0, 0, 0, 5);
        loadingHeader.setLayoutParams(layoutParams);

        pullToRefreshRecyclerView.setHeaderView(loadingHeader);

        // The first request starts here, before setupListeners attaches the scroll and refresh
        // listeners.
        presenter.loadInitialData();
    }

    /**
     * Builds a second, identical header because one View cannot have two parents; the empty view
     * also refreshes only when pulled from the top.
     */
    private void setupNullRefreshView() {
        SimpleDraweeView loadingHeader = new SimpleDraweeView(getActivity());
        loadingHeader.setController(((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://com.seldaren.kratos/2130838640")).setAutoPlayAnimations(true)).build());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                (int) getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width),
                (int) getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width));
        layoutParams.setMargins(0, 0, 0, 5);
        loadingHeader.setLayoutParams(layoutParams);

        nullRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        nullRefreshView.setHeaderView(loadingHeader);
    }

    private void setupListeners() {
        // Loads the next page once the list is scrolled close to its end.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                int totalItemCount = layoutManager.getItemCount();

                // Checked only when the scroll state changes, not on every scrolled pixel. It
                // needs at least 15 items, with the last attached child within the final 12
                // positions; for example, 30 items with the last visible position at 18 passes,
                // since 18 >= 30 - 12.
                if (totalItemCount >= 15
                        && layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1)) >= layoutManager.getItemCount() - 12) {
                    // getChildAt returns null for a negative index, so with fewer than 12 attached
                    // children nothing loads. Otherwise the next page is requested once the child
                    // twelve from the end has its bottom at or above the list's bottom.
                    View view = recyclerView.getChildAt(recyclerView.getChildCount() - 12);
                    if (view != null && view.getBottom() <= recyclerView.getBottom()) {
                        presenter.loadUsers(false);
                    }
                }
            }
        });

        // Both gestures ask for a full reload through loadUsers(true), unlike the false used for
        // paging.
        pullToRefreshRecyclerView.setOnRefreshListener(this::onRecyclerRefresh);
        nullRefreshView.setOnRefreshListener(this::onNullViewRefresh);
    }

    final void onRecyclerRefresh(PullToRefreshBase refreshView) {
            presenter.loadUsers(true);
    }

    void onNullViewRefresh(PullToRefreshBase refreshView) {
            presenter.loadUsers(true);
    }

    @Override
    public void showProfile(final PictureDictResponse pictureDictResponse, final List<UserDetailInfo> recommendResponses, boolean reFresh, List<VipResponse> mVipResponse, boolean loadLessAnim) {


        if (pullToRefreshRecyclerView != null) {
            // The empty view's refresh is finished only while it is showing; the grid's refresh is
            // always finished.
            if(nullRefreshView.getVisibility() == View.VISIBLE){
                nullRefreshView.onRefreshComplete();
            }

            pullToRefreshRecyclerView.onRefreshComplete();

            // An empty result hides the grid and shows the empty picture and text. The adapter
            // below is still created or updated with the empty list, so the grid is current when a
            // later non-empty result shows it again.
            if(recommendResponses.isEmpty()){
                pullToRefreshRecyclerView.setVisibility(View.GONE);
                nullRefreshView.setVisibility(View.VISIBLE);

                emptyView.setVisibility(View.VISIBLE);
                emptyImg.setImageResource(R.drawable.empty_popular_users);
                emptyDes.setText(R.string.empty_popular_users_des);

            }else{
                pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
                nullRefreshView.setVisibility(View.GONE);
            }

            // First delivery: builds the adapter, wraps it with setFirstOnly(true), a 1000 ms
            // duration and an overshoot tension of 0.5, and attaches a three-column grid with
            // overscroll effects turned off.
            if (wrapperAdapter == null) {
                adapter = new PopularUsersAdapter(getActivity(), pictureDictResponse, recommendResponses, reFresh, mVipResponse, canLoadMore, canRefresh);
                wrapperAdapter = new ScaleInAnimationAdapter(adapter);
                wrapperAdapter.setFirstOnly(true);
                wrapperAdapter.setDuration(1000);
                wrapperAdapter.setInterpolator(new OvershootInterpolator(0.5f));

                GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 3);
                recyclerView.setLayoutManager(mGridLayoutManager);

                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                recyclerView.setAdapter(wrapperAdapter);

            } else {

                adapter.setData(pictureDictResponse, recommendResponses, reFresh, mVipResponse, canLoadMore, canRefresh);

                // loadLessAnim redraws every item. Otherwise only recommendResponses.size() items
                // from adapter.getItemStartPosition() are marked changed; for example, start 0 and
                // 20 users mark positions 0 to 19.
                if (loadLessAnim) {
                    wrapperAdapter.notifyDataSetChanged();
                } else {
                    wrapperAdapter.notifyItemRangeChanged(adapter.getItemStartPosition(), recommendResponses.size());
                }
            }
        }
    }

    @Override
    public void setLoadingState(boolean canLoadMore, boolean canRefresh) {
        // The flags take effect only if the presenter calls this before the showProfile they
        // should apply to.
        this.canLoadMore = canLoadMore;
        this.canRefresh = canRefresh;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder != null) {
            unbinder.unbind();
        }
        // The fragment keeps no reference to the destroyed layout once the view is gone.
        rootView = null;
        presenter.detachView();
    }

    @Override
    public void onRefresh() {
        // The grid is scrolled to the top first so its header is in view. Whichever of the grid or
        // empty view is visible shows its refreshing state; if neither is visible, nothing
        // happens.
        if (pullToRefreshRecyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.scrollToPosition(0);
            pullToRefreshRecyclerView.setRefreshing(true);
        } else if (nullRefreshView.getVisibility() == View.VISIBLE) {
            nullRefreshView.setRefreshing(true);
        }
    }

    @Override
    public void onLoadMore() {
        // presenter is null until onCreateView injects it, so earlier calls are ignored.
        if (presenter != null) {
            presenter.loadMore();
        }
    }
}
