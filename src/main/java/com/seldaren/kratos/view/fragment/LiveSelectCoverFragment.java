/*
 * Shows the covers offered for a room in a three-column grid and reports the owner's choice to
 * LiveCoverPresenter. newInstance packs the room id and description into the arguments.
 * onCreateView binds the views, wires the back, save and reload controls, injects the presenter
 * and hands it those arguments. The presenter then calls back into showItems, showMessage, refresh
 * and hideLoading; the last two remove the fragment from its manager.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.component.LiveSelectCoverFragmentComponent;
import com.seldaren.kratos.di.module.LiveSelectCoverFragmentModule;
import com.seldaren.kratos.presenter.LiveCoverPresenter;
import com.seldaren.kratos.view.adapter.LiveSelectCoverAdapter;
import com.seldaren.kratos.view.contract.StringSelectionView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

import java.util.List;

import javax.inject.Inject;

/**
 * The owner picks the room cover from the covers the server offers; save stores the chosen one
 * with the room description, back or save closes the panel.
 */
public class LiveSelectCoverFragment extends BaseFragment implements StringSelectionView {
    /**
     * Covers per grid row; seven covers, for example, fill rows of 3, 3 and 1.
     */
    private static final int COLUMNS = 3;

    ImageView backIcon;
    TextView headerBarTitleText;
    NormalTypeFaceTextView headerBarMoreOperation;
    RecyclerView coverRecyclerIew;
    View emptyViewImg;
    NormalTypeFaceTextView emptyViewDes;
    NormalTypeFaceTextView reload;
    LinearLayout emptyView;
    LinearLayout saveCover;
    NormalTypeFaceTextView saveCoverDes;
    @Inject
    LiveCoverPresenter presenter;

    private Unbinder unbinder;
    /**
     * Built on the first showItems and reused afterwards; until then it is null, so a showMessage
     * before any list does nothing.
     */
    private LiveSelectCoverAdapter adapter;

    public static LiveSelectCoverFragment newInstance(String roomId, String roomDes) {
        LiveSelectCoverFragment fragment = new LiveSelectCoverFragment();
        Bundle args = new Bundle();
        // The whole bundle goes to presenter.readArguments, so these key names must match what
        // that method reads.
        args.putString("roomId", roomId);
        args.putString("roomDes", roomDes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_select_cover_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Shared listener; handleTouch below returns true, so every touch on the panel is
        // consumed.
        view.setOnTouchListener(LiveSelectCoverTouchListener.getInstance());
        coverRecyclerIew.setLayoutManager(new GridLayoutManager(getActivity(), COLUMNS));
        // The listeners only reach the presenter on click, so wiring them before injection is
        // allowed.
        backIcon.setOnClickListener(LiveSelectCoverBackClickListener.create(this));
        saveCover.setOnClickListener(LiveSelectCoverSaveClickListener.create(this));
        reload.setOnClickListener(LiveSelectCoverReloadClickListener.create(this));
        // Injection must come before readArguments on the next line, which uses the injected
        // presenter.
        LiveSelectCoverFragmentComponent.builder().liveSelectCoverFragmentModule(new LiveSelectCoverFragmentModule(this)).build().inject(this);
        presenter.readArguments(getArguments());
        return view;
    }

    // The panel lies over the live room; touches on it must not reach the room.
    static boolean handleTouch(View view, MotionEvent event) {
        return true;
    }

    static void onBackClick(LiveSelectCoverFragment fragment, View view) {
        fragment.presenter.closeView();
    }

    void onSaveCoverClick(View view) {
        presenter.saveCover();
    }

    void onReloadClick(View view) {
        presenter.loadCovers();
    }

    @Override
    public void refresh() {
        // A refresh from the presenter closes the panel rather than reloading it.
        hideLoading();
    }

    /**
     * The presenter reports the chosen cover here.
     */
    @Override
    public void showMessage(String message) {
        if (adapter != null) {
            adapter.setSelectedValue(message);
        }
    }

    @Override
    public void showItems(List<String> items, String selectedItem) {
        // Before binding, the list view is null and the items are dropped.
        if (coverRecyclerIew == null) {
            return;
        }
        if (adapter == null) {
            adapter = new LiveSelectCoverAdapter(getActivity(), items, selectedItem);
            coverRecyclerIew.setAdapter(adapter);
        } else {
            adapter.updateItems(items, selectedItem);
            // notifyDataSetChanged makes the grid redraw with the refilled list.
            adapter.notifyDataSetChanged();
        }
        // A null or empty list shows the empty view and disables save; three covers, for example,
        // hide the empty view and enable save.
        boolean empty = items == null || items.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        saveCover.setEnabled(!empty);
    }

    /**
     * Closes the panel.
     */
    @Override
    public void hideLoading() {
        // A detached fragment has no manager to remove it from. commitAllowingStateLoss lets the
        // removal go through even after the activity's state is saved, though then it is not kept
        // in that saved state.
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are unbound.
        presenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
