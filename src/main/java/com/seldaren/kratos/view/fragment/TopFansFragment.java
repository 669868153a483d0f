/*
 * Shows one ranking list of top users, chosen by a TopFragmentType, in a pull-to-refresh
 * RecyclerView, with a separate pull-to-refresh scroll view holding an empty message for when the
 * list has no rows. onCreateView binds the views, injects the presenter, builds both refresh
 * headers, starts in the empty state and calls presenter.init with the type read back from the
 * arguments, then wires the refresh and scroll listeners. Both pull gestures call
 * presenter.fetch(true), and reaching the bottom of the list calls presenter.fetch(false). Results
 * arrive through showTopUsers, which switches between the list and the empty state and builds the
 * adapter on the first result. onDestroyView unbinds the views, detaches the presenter and drops
 * the adapter.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.TopUser;
import com.seldaren.kratos.component.TopFansComponentImpl;
import com.seldaren.kratos.di.module.TopFansFragmentModule;
import com.seldaren.kratos.presenter.TopFansPresenter;
import com.seldaren.kratos.view.adapter.TopFansAdapter;
import com.seldaren.kratos.view.contract.TopFansView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.PullToRefreshRecyclerView;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase;

import java.util.List;

public class TopFansFragment extends V4BaseRefreshFragment implements TopFansView {

    @Inject
    TopFansPresenter presenter;
    @BindView(R.id.top_fans_recyclerview)
    PullToRefreshRecyclerView topFansPullRefreshRecyclerview;
    @BindView(R.id.null_refresh_view)
    PullToRefreshScrollView nullRefreshView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.empty_view_img)
    ImageView emptyImg;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyDes;

    /**
     * The inner RecyclerView of the pull-to-refresh wrapper; the scroll listener, layout manager
     * and adapter are attached to it, not to the wrapper.
     */
    private RecyclerView recyclerView;
    private Unbinder unbinder;
    /**
     * Null until the first showTopUsers call and again after onDestroyView; showTopUsers uses that
     * null to decide whether to build the list.
     */
    private TopFansAdapter adapter;
    /**
     * Null selects the fans empty text and is passed unchanged to presenter.init and the adapter.
     */
    private TopFragmentType type;
    /**
     * Animated header for the empty-state scroll view, kept apart from topFansHeader because each
     * pull view needs its own header view.
     */
    private SimpleDraweeView nullRefreshHeader;
    private SimpleDraweeView topFansHeader;

    /**
     * The type also goes into the arguments, so a fragment the system recreates keeps it. An
     * instance made without this factory has a null type, which updateEmptyText handles by keeping
     * the fans text.
     */
    public static TopFansFragment newInstance(TopFragmentType type) {
        return new TopFansFragment().setType(type);
    }

    /**
     * Returns this so newInstance can chain it onto the constructor; the instance is new, so
     * setArguments runs before it is attached.
     */
    private TopFansFragment setType(TopFragmentType type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        setArguments(args);
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.top_fans_fragment, container, false);
        // Consume touch event inside fragment container
        view.setOnTouchListener(TopFansFragmentTouchListener.getInstance());
        // Binding must come before setupViews and setupListeners, because both read the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        setupListeners();
        return view;
    }

    private void setupViews() {
        // Injection comes first so that presenter is set before presenter.init at the end of this
        // method.
        TopFansComponentImpl.builder().setModule(new TopFansFragmentModule(this)).build().injectFragment(this);
        // Reads the type from the arguments instead of the field, so a recreated fragment, whose
        // field starts null, still gets the type that setType saved.
        type = getArguments() != null ? (TopFragmentType) getArguments().getSerializable("type") : null;
        recyclerView = topFansPullRefreshRecyclerview.getRefreshableView();

        // Only a pull down from the top refreshes; the next page is requested by the scroll
        // listener instead.
        topFansPullRefreshRecyclerview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        setupNullRefreshHeader();
        topFansHeader = new SimpleDraweeView(getActivity());
        // Same animated resource and sizing as the empty-state header, so both pull indicators
        // look alike.
        com.facebook.drawee.controller.AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://com.seldaren.kratos/2130838640"))
                .setAutoPlayAnimations(true)
                .build();
        topFansHeader.setController(controller);

        // Both dimensions come from loading_header_gif_width, so the header is square, with a 5 px
        // bottom margin.
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width),
                getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width)
        );

        lps.setMargins(0, 0, 0, 5);
        topFansHeader.setLayoutParams(lps);
        topFansPullRefreshRecyclerview.setHeaderView(topFansHeader);

        // Starts in the empty state with the list gone until the first result decides which one to
        // show.
        updateEmptyText();
        emptyView.setVisibility(View.VISIBLE);
        topFansPullRefreshRecyclerview.setVisibility(View.GONE);
        // Runs after every view and header is set up.
        presenter.init(type);
    }

    /**
     * The empty-state scroll view comes from the handmark library, so its Mode enum is that
     * library's, not the custom PullToRefreshBase used by the list.
     */
    private void setupNullRefreshHeader() {
        nullRefreshHeader = new SimpleDraweeView(getActivity());
        com.facebook.drawee.controller.AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://com.seldaren.kratos/2130838640"))
                .setAutoPlayAnimations(true)
                .build();
        nullRefreshHeader.setController(controller);

        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width),
                getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width)
        );

        lps.setMargins(0, 0, 0, 5);
        nullRefreshHeader.setLayoutParams(lps);

        nullRefreshView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
        nullRefreshView.setHeaderView(nullRefreshHeader);
    }

    /**
     * Picks the empty message by type. The three GIFT_TO_OTHER periods share one string and the
     * three GIFT_TO_ME periods share another; FANS or a null type keeps the fans string. For
     * example, GIFT_TO_ME_WEEK skips the first group and sets empty_top_gift_to_me_des.
     */
    private void updateEmptyText() {
        int emptyTextDes = R.string.empty_top_fans_des;
        emptyImg.setImageResource(R.drawable.empty_live);
        // Switching on a null enum throws NullPointerException, so a null type skips the switch.
        if (type != null) {
            switch (type) {
                case GIFT_TO_OTHER_MONTH:
                case GIFT_TO_OTHER_WEEK:
                case GIFT_TO_OTHER_YEAR:
                    emptyTextDes = R.string.empty_top_gift_to_other_des;
                    break;
                case GIFT_TO_ME_MONTH:
                case GIFT_TO_ME_WEEK:
                case GIFT_TO_ME_YEAR:
                    emptyTextDes = R.string.empty_top_gift_to_me_des;
                    break;
            }
        }

        emptyDes.setText(emptyTextDes);
    }

    private void setupListeners() {
        // Requests the next page when scrolling stops with the last row flush against the bottom.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The catch keeps a failure in this lookup from escaping the scroll callback.
                    try {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        int lastVisibleItem = layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));

                        // Both conditions must hold: the last visible row is the adapter's last
                        // item, and its bottom equals the RecyclerView's getBottom(). For example,
                        // with 20 items, row 19 visible and flush fetches; row 19 only half shown
                        // does not.
                        if (lastVisibleItem == layoutManager.getItemCount() - 1 &&
                                recyclerView.getChildAt(recyclerView.getChildCount() - 1).getBottom() == recyclerView.getBottom()) {
                            // Passes false, where both pull handlers pass true.
                            presenter.fetch(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Two refresh listeners are needed because either view can be pulled: the list when it has
        // rows, or the scroll view holding the empty state.
        topFansPullRefreshRecyclerview.setOnRefreshListener(refreshView -> onPullRefresh(refreshView));
        nullRefreshView.setOnRefreshListener(refreshView -> onLegacyNullPullRefresh(refreshView));
    }

    /**
     * Stops the list's refresh animation at once rather than waiting for data, then asks for a
     * fresh load. The null check covers a call after the views were unbound.
     */
    void onPullRefresh(PullToRefreshBase refreshView) {
        if (topFansPullRefreshRecyclerview != null) {
            topFansPullRefreshRecyclerview.onRefreshComplete();
        }
        presenter.fetch(true);
    }

    /**
     * Same as onPullRefresh, but for the empty-state scroll view.
     */
    void onLegacyNullPullRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
        if (nullRefreshView != null) {
            nullRefreshView.onRefreshComplete();
        }
        presenter.fetch(true);
    }

    /**
     * Clearing adapter makes the next showTopUsers on a new view build a fresh adapter and layout
     * manager.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        presenter.detachView();
        adapter = null;
    }

    /**
     * Returns the host activity, which is null while the fragment is not attached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showTopUsers(List<TopUser> topUsers, boolean hasNext) {
        // ButterKnife's unbind nulls the bound fields, so this check skips the update when the
        // view has been destroyed.
        if (topFansPullRefreshRecyclerview != null) {
            // The empty-state view's refresh is only stopped while it is showing, since only a
            // visible view can have been pulled.
            if (nullRefreshView.getVisibility() == View.VISIBLE) {
                nullRefreshView.onRefreshComplete();
            }
            topFansPullRefreshRecyclerview.onRefreshComplete();
            // An empty result hides the list with INVISIBLE, shows the scroll view and empty
            // message, and refreshes the text for the current type. A non-empty result shows the
            // list and removes the scroll view with GONE.
            if (topUsers.isEmpty()) {
                topFansPullRefreshRecyclerview.setVisibility(View.INVISIBLE);
                nullRefreshView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.VISIBLE);
                updateEmptyText();
            } else {
                topFansPullRefreshRecyclerview.setVisibility(View.VISIBLE);
                nullRefreshView.setVisibility(View.GONE);
            }
            // The adapter, layout manager and animator are set up on the view's first result. Later
            // calls pass no list to the adapter; they only update hasNext and call
            // notifyDataSetChanged.
            if (adapter == null) {
                adapter = new TopFansAdapter(
                        getActivity(),
                        topUsers,
                        hasNext
                );
                // The adapter gets the same type the fragment was built with, including null.
                adapter.setFragmentType(type);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setHasNext(hasNext);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * FANS plus three periods for each of the two gift directions; updateEmptyText groups the six
     * gift values by direction.
     */
    public enum TopFragmentType {
        FANS,
        GIFT_TO_ME_WEEK,
        GIFT_TO_ME_MONTH,
        GIFT_TO_ME_YEAR,
        GIFT_TO_OTHER_WEEK,
        GIFT_TO_OTHER_MONTH,
        GIFT_TO_OTHER_YEAR
    }

    /**
     * Returns true for any view and event.
     */
    static boolean consumeTouch(View view, android.view.MotionEvent motionEvent) {
        return true;
    }
}
