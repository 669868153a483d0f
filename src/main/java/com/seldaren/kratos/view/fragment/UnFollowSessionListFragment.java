/*
 * Shows the user's sessions in a swipeable list, with an empty state when there are none and a
 * header action that marks everything read. onCreateView registers a back-press listener, binds
 * the views, injects a SessionListPresenter and asks it to load sessions using the "from" and
 * "liveUser" arguments. The presenter answers through showSessions and closePage. When "from"
 * equals "liveFragment", the back paths post a BackToChatEvent instead of finishing the activity,
 * and closePage leaves the activity open. onDestroyView detaches the presenter, unbinds the views
 * and removes the back-press listener.
 */
package com.seldaren.kratos.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.realm.RealmResults;

import com.seldaren.kratos.R;
import com.seldaren.kratos.di.component.DaggerUnFollowSessionListComponent;
import com.seldaren.kratos.di.module.UnFollowSessionListModule;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.callback.BackPressListener;
import com.seldaren.kratos.event.BackToChatEvent;
import com.seldaren.kratos.presenter.SessionListPresenter;
import com.seldaren.kratos.util.ClickUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.adapter.SessionDetailAdapter;
import com.seldaren.kratos.view.contract.UnFollowSessionView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class UnFollowSessionListFragment extends BaseFragment implements UnFollowSessionView {

    /**
     * Kept in a field so the exact object registered in onCreateView is the one removed in
     * onDestroyView; a second method reference would be a new object.
     */
    private final BackPressListener lifecycleListener = this::dismissIfFromLive;

    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.header_bar_more_operation)
    TextView ignoreUnReadMessageView;

    @BindView(R.id.un_follow_session_recyclerview)
    RecyclerView unFollowSessionRecyclerview;

    @BindView(R.id.back_icon)
    ImageView backIcon;

    @BindView(R.id.empty_view)
    LinearLayout unFollowEmptyView;
    @BindView(R.id.empty_view_img)
    ImageView unFollowEmptyViewImg;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView unFollowEmptyViewDes;

    @BindView(R.id.header_divider)
    ImageView dividerView;

    @Inject
    SessionListPresenter presenter;

    private SessionDetailAdapter adapter;

    private Unbinder mUnbinder;
    private User liveUser;
    private String from;

    /**
     * The adapter wrapped by the swipe manager, which is what the RecyclerView actually receives.
     */
    private RecyclerView.Adapter mWrappedAdapter;
    /**
     * Holds the RecyclerViewSwipeManager that wraps adapter and is attached to the list in
     * showSessions.
     */
    private com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager mRecyclerViewExpandableItemManager;
    private com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager mRecyclerViewDragDropManager;

    // Consumes every touch on the root view.
    static boolean consumeTouch(View v, MotionEvent event) {
        // Returning true stops touches that no child handles from reaching views behind this
        // fragment's layout.
        return true;
    }

    public static UnFollowSessionListFragment newInstance() {
        return new UnFollowSessionListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout
                .un_follow_session_list_fragment, container, false);
        ((BaseActivity)getActivity()).addBackPressListener(lifecycleListener);
        rootView.setOnTouchListener(UnFollowSessionListFragment::consumeTouch);
        // Views must be bound before initData, which sets text on them.
        mUnbinder = ButterKnife.bind(this, rootView);
        // initData injects the presenter, so it must run before any click that calls the presenter
        // can happen.
        initData();
        bindListeners();
        return rootView;
    }

    /**
     * Only when opened from "liveFragment" does this remove the fragment, post BackToChatEvent and
     * return true; otherwise it returns false and changes nothing. The isEmpty check keeps a null
     * "from" away from equals.
     */
    final boolean dismissIfFromLive() {
        boolean result = false;
        if (!TextUtils.isEmpty(from) && from.equals("liveFragment")) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            org.greenrobot.eventbus.EventBus.getDefault().post(new BackToChatEvent());
            result = true;
        }
        return result;
    }

    private void initData() {
        // Without arguments, from and liveUser stay null, and the presenter is still asked to load
        // with those nulls.
        if (getArguments() != null) {
            from = getArguments().getString("from");
            liveUser = (User) getArguments().getSerializable("liveUser");
            if (!TextUtils.isEmpty(from) && from.equals("liveFragment")) {
            }
        }
        // Injection has to come first because the next line uses the presenter.
        DaggerUnFollowSessionListComponent.builder().setModule(new UnFollowSessionListModule(this)).build().injectFragment(this);
        presenter.loadSessions(from, liveUser);
        headerBarTitleText.setText(R.string.unfollow_session_title);
        ignoreUnReadMessageView.setVisibility(View.VISIBLE);
        ignoreUnReadMessageView.setText(R.string.ignore_chat_message);
    }

    private void bindListeners() {
        backIcon.setOnClickListener(this::onBackClick);
        ignoreUnReadMessageView.setOnClickListener(this::onIgnoreClick);
    }

    /**
     * From the live screen this only posts BackToChatEvent and does not finish; any other "from",
     * including null, finishes the activity.
     */
    final void onBackClick(View view) {
        if (!TextUtils.isEmpty(from) && from.equals("liveFragment")) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new BackToChatEvent());
        } else
            getActivity().finish();
    }

    void onIgnoreClick(View view) {
        // markAllRead runs only when ClickUtil.isFastClick returns false.
        if (!ClickUtil.isFastClick())
            presenter.markAllRead();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        ((BaseActivity)getActivity()).removeBackPressListener(lifecycleListener);
    }

    @Override
    public void showSessions(RealmResults<RealmSessionDetail> sessions) {
        // ButterKnife clears bound fields on unbind, so a result that arrives after onDestroyView
        // is ignored here.
        if (unFollowSessionRecyclerview != null) {
            if (sessions.isEmpty()) {
                unFollowSessionRecyclerview.setVisibility(View.GONE);
                unFollowEmptyView.setVisibility(View.VISIBLE);
                unFollowEmptyViewImg.setImageResource(R.drawable.empty_message);
                unFollowEmptyViewDes.setText(R.string.empty_session_list_des);
            } else {
                unFollowSessionRecyclerview.setVisibility(View.VISIBLE);
                unFollowEmptyView.setVisibility(View.GONE);
                // The first non-empty result builds the list once. Later results swap the data
                // into the existing adapter and refresh it.
                if (adapter == null) {
                    adapter = new SessionDetailAdapter(getActivity(), sessions, from);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    mRecyclerViewDragDropManager = new com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager();
                    mRecyclerViewDragDropManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
                    mRecyclerViewDragDropManager.setEnabled(true);
                    mRecyclerViewExpandableItemManager =
                            new com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager();
                    // The list receives the wrapped adapter. The raw adapter is kept so that later
                    // calls can pass new data through setDetails.
                    mWrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(adapter);
                    com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator animator =
                            new com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator();
                    // Turns off change animations on the swipe-dismiss animator.
                    animator.setSupportsChangeAnimations(false);
                    unFollowSessionRecyclerview.setLayoutManager(layoutManager);
                    unFollowSessionRecyclerview.setAdapter(mWrappedAdapter);
                    unFollowSessionRecyclerview.setItemAnimator(animator);
                    unFollowSessionRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);

                    // Attached after the layout manager, the wrapped adapter and the animator are
                    // set on the list.
                    mRecyclerViewExpandableItemManager.attachRecyclerView(unFollowSessionRecyclerview);
                } else {
                    adapter.setDetails(sessions);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void closePage() {
        // Finishes unless opened from "liveFragment"; a null or empty "from" also finishes.
        if (TextUtils.isEmpty(from) || !from.equals("liveFragment"))
            getActivity().finish();
    }

}
