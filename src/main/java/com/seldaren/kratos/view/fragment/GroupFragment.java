/*
 * Shows the user's groups from Realm results in a list whose header reacts to scrolling.
 * onCreateView makes the root view absorb touches, binds the views, injects the presenter,
 * requests the groups, and installs a vertical layout manager. It then adds a scroll listener that
 * repaints the stuck header's background. The presenter calls showGroups, and the header callbacks
 * onStuck and onUnstuck record which header views the listener and initRecyclerView should use.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.realm.RealmGroup;
import com.seldaren.kratos.component.GroupComponent;
import com.seldaren.kratos.di.module.GroupFragmentModule;
import com.seldaren.kratos.presenter.GroupPresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.view.ListHeaderBackgroundUtil;
import com.seldaren.kratos.view.adapter.GroupListAdapter;
import com.seldaren.kratos.view.contract.GroupListView;
import com.seldaren.kratos.view.customview.RecyclerViewHeader;

import javax.inject.Inject;

public class GroupFragment extends BaseFragment implements ListHeaderBackgroundUtil.HeaderStateListener, GroupListView {

    private static final int itemSpacing = ScreenUtil.dp2px(14.0F);

    public static GroupFragment newInstance() {
        return new GroupFragment();
    }

    @Inject
    GroupPresenter presenter;

    @BindView(R.id.group_recyclerview)
    RecyclerView recyclerView;

    private GroupListAdapter adapter;

    private Unbinder unbinder;

    private View headerView;
    private View stickyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.group_fragment, container, false);
        // Returning true from the root means any touch its children do not handle stops here.
        view.setOnTouchListener(GroupFragment::consumeTouch);
        unbinder = ButterKnife.bind(this, view);

        initRecyclerView();

        setScrollListener();

        return view;
    }

    // Swallows touches so they do not reach the views below this fragment
    static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    private void initRecyclerView() {
        GroupComponent.builder().
                groupFragmentModule(new GroupFragmentModule(this)).
                build().
                inject(this);

        // The groups are requested through the presenter, which replies via showGroups on this
        // GroupListView.
        presenter.loadGroups();

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        // headerView is only set by onUnstuck, so a fresh fragment attaches nothing here. A
        // recreated view reattaches the header recorded earlier.
        if (headerView != null) {
            ((RecyclerViewHeader) headerView).attachTo(recyclerView, true);
        }
    }

    private void setScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // stickyView is only set by onStuck, so scrolling changes nothing until a header
                // has stuck.
                if (stickyView != null) {
                    ListHeaderBackgroundUtil.updateHeaderBackground(recyclerView, stickyView);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showGroups(io.realm.RealmResults<RealmGroup> list) {
        // Results that arrive after the fragment has detached are dropped.
        if (getActivity() != null) {
            if (adapter == null) {
                adapter = new GroupListAdapter(getActivity(), list);
                recyclerView.setAdapter(adapter);
            } else {
                // This branch does not use the list argument; it only redraws from the results the
                // adapter was built with.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStuck(@NonNull View stickyHeader) {
        this.stickyView = stickyHeader;
    }

    @Override
    public void onUnstuck(@NonNull View stickyHeader) {
        this.headerView = stickyHeader;
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        // An unstuck header is given a fixed height of 38dp, converted to pixels.
        lp.height = ScreenUtil.dp2px(38.0F);
        headerView.setLayoutParams(lp);
    }
}
