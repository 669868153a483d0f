/*
 * Shows the list of message sessions for a user, with swipeable rows. On view creation it reads a
 * source tag and a user from its arguments, injects SessionListFragmentPresenter and asks it for
 * sessions, which come back as Realm results through showSessions. The first non-empty result
 * builds a SessionAdapter wrapped by a swipe manager, later results only refill it, and an empty
 * result shows a placeholder. Sticky-header callbacks store the header and footer views; the
 * scroll listener and the adapter setup use them.
 */
package com.seldaren.kratos.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.di.component.DaggerSessionListComponent;
import com.seldaren.kratos.di.module.SessionListModule;
import com.seldaren.kratos.presenter.SessionListFragmentPresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.view.ListHeaderBackgroundUtil;
import com.seldaren.kratos.view.adapter.SessionAdapter;
import com.seldaren.kratos.view.contract.SessionListView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.RecyclerViewHeader;

import javax.inject.Inject;

public class SessionListFragment extends BaseFragment implements ListHeaderBackgroundUtil.HeaderStateListener, SessionListView {
    @BindView(R.id.session_recyclerview)
    RecyclerView sessionRecyclerview;
    private Unbinder unbinder;
    private String fromSource;
    private SessionAdapter sessionAdapter;
    /**
     * Read from the arguments; it stays null when no arguments were given and is still passed to
     * loadSessions.
     */
    private User liveUser;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyDes;
    @BindView(R.id.empty_view_img)
    ImageView emptyImg;
    /**
     * The swipe manager's wrapper around sessionAdapter; the RecyclerView holds this wrapper, not
     * sessionAdapter itself.
     */
    private RecyclerView.Adapter wrapperAdapter;
    private com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager dragManager;
    private Drawable dividerDrawable;
    /**
     * Set by onStuck; until then, scrolling leaves the header background alone.
     */
    private View headerView;
    /**
     * Set by onUnstuck; it is attached to the list only if it already exists when the adapter is
     * first built.
     */
    private View footerView;
    @Inject SessionListFragmentPresenter presenter;

    public static SessionListFragment newInstance() {
        return new SessionListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.session_list_fragment, container, false);
        view.setOnTouchListener(SessionListFragment::consumeTouch);
        // Binding comes first because initArguments and setupScrollListener both use the bound
        // list.
        unbinder = ButterKnife.bind(this, view);
        initArguments();
        setupScrollListener();
        return view;
    }

    // Swallows touches so they do not reach the views underneath
    static boolean consumeTouch(View view, MotionEvent event) {
        return true;
    }

    private void initArguments() {
        if (getArguments() != null) {
            fromSource = getArguments().getString("from");
            liveUser = (User) getArguments().getSerializable("liveUser");
        }
        // Injection has to come before the presenter call below, and after the arguments are read
        // so that liveUser is set.
        DaggerSessionListComponent.builder()
                .sessionListModule(new SessionListModule(this))
                .build().injectFragment(this);
        presenter.loadSessions(liveUser);
        dividerDrawable = getResources().getDrawable(R.drawable.live_alert_divider);
    }

    private void setupScrollListener() {
        sessionRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (headerView != null) {
                    ListHeaderBackgroundUtil.updateHeaderBackground(recyclerView, headerView);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showSessions(io.realm.RealmResults<RealmSessionDetail> sessions, int displayMode) {
        // Does nothing when the list view is not bound.
        if (sessionRecyclerview != null) {
            if (sessions.isEmpty()) {
                // An existing adapter still gets the empty results, so it holds no stale rows
                // while hidden.
                if (sessionAdapter != null) {
                    sessionAdapter.setSessions(sessions);
                    sessionAdapter.notifyDataSetChanged();
                }
                sessionRecyclerview.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyImg.setImageResource(R.drawable.empty_message);
                emptyDes.setText(R.string.empty_msg);
            } else {
                // Visibility changes only when coming back from the empty state.
                if (sessionRecyclerview.getVisibility() != View.VISIBLE) {
                    sessionRecyclerview.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }
                // Built once, with displayMode fixed at creation; showCount changes the mode
                // later.
                if (sessionAdapter == null) {
                    sessionAdapter = new SessionAdapter(getActivity(), sessions, fromSource, displayMode);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    dragManager = new com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager();
                    // Rows are served through the swipe manager's wrapped adapter, and that
                    // wrapper is what gets installed below.
                    wrapperAdapter = dragManager.createWrappedAdapter(sessionAdapter);
                    GeneralItemAnimator animator = new com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator();
                    // Turning off change animations stops rows from cross-fading when
                    // notifyDataSetChanged rebinds them.
                    animator.setSupportsChangeAnimations(false);
                    sessionRecyclerview.setLayoutManager(layoutManager);
                    sessionRecyclerview.setAdapter(wrapperAdapter);
                    sessionRecyclerview.setItemAnimator(animator);
                    sessionRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
                    // Attached only after the wrapped adapter and the animator are on the list.
                    dragManager.attachRecyclerView(sessionRecyclerview);
                    // The footer is attached only if onUnstuck has already run; a footer that
                    // arrives later is not attached here.
                    if (footerView != null) {
                        ((RecyclerViewHeader) footerView).attachTo(sessionRecyclerview, true);
                    }
                } else {
                    sessionAdapter.setSessions(sessions);
                    sessionAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onStuck(@NonNull View stuckView) {
        headerView = stuckView;
    }

    /**
     * Keeps the view and sets its height to 48 dp, converted to pixels.
     */
    @Override
    public void onUnstuck(@NonNull View unstuckView) {
        footerView = unstuckView;
        ViewGroup.LayoutParams params = footerView.getLayoutParams();
        params.height = ScreenUtil.dpToPx(48.0F);
        footerView.setLayoutParams(params);
    }

    /**
     * Has no effect until the first non-empty showSessions has built the adapter.
     */
    @Override
    public void showCount(int directMessageDisplayMode) {
        if (sessionAdapter != null) {
            sessionAdapter.setDisplayMode(directMessageDisplayMode);
        }
    }

}
