/*
 * Shows recommended users to follow and lets the user pick which ones to follow. After injection
 * the presenter loads users and returns them through showRecommendations. The selection lives in
 * the presenter: refresh reads getSelectedUserIds to restyle the bottom bar and the header toggle,
 * and to set hasSelection, which decides whether a tap on the bar calls submitFollow. The header
 * toggle switches the presenter between selectAll and clearSelection. Going back opens the main
 * screen through the host BaseActivity, then finishes the activity and detaches the presenter via
 * hideLoading.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.component.RecommendComponent;
import com.seldaren.kratos.di.module.RecommendModule;
import com.seldaren.kratos.presenter.RecommendPresenter;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.adapter.RecommendAdapter;
import com.seldaren.kratos.view.contract.RecommendView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

import java.util.List;

import javax.inject.Inject;

public class RecommendFragment extends BaseFragment implements View.OnClickListener, RecommendView {
    @BindView(R.id.back_icon)
    ImageView back;
    @BindView(R.id.header_bar_title_text)
    TextView headerTitle;
    @BindView(R.id.recommend_list)
    RecyclerView recommendList;
    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView btnCancelAll;
    @BindView(R.id.rl_to_attention)
    RelativeLayout rlToAttention;
    @BindView(R.id.recommend_confirm_btn)
    NormalTypeFaceTextView btnConfirm;
    @Inject
    RecommendPresenter presenter;
    private RecommendAdapter adapter;
    private Unbinder unbinder;
    /**
     * Starts true in initData and is then updated by refresh. onClick calls submitFollow only
     * while it is true.
     */
    private boolean hasSelection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.recommend_fragment_new, container, false);
        // Set before binding, and it returns true, so taps on empty parts of the page are used up
        // here.
        rootView.setOnTouchListener((v, event) -> consumeTouch(v, event));
        unbinder = ButterKnife.bind(this, rootView);

        initData();

        bindListeners();

        return rootView;
    }

    // Swallows all touches so they do not reach the views below
    static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    private void initData() {
        RecommendComponent
                .builder()
                .recommendModule(new RecommendModule(this))
                .build()
                .injectFragment(this);

        // Called only after injection, since the presenter field is null before that.
        presenter.loadRecommendUsers();

        headerTitle.setText(R.string.recommend_follow);
        // The toggle starts in its 取消 state with hasSelection true, so the first tap on it calls
        // presenter.clearSelection.
        btnCancelAll.setText("取消");
        btnCancelAll.setTextColor(ContextCompat.getColor(getContext(), R.color.color_170a00));
        btnCancelAll.setTextSize(16.0F);
        btnCancelAll.setVisibility(View.VISIBLE);
        hasSelection = true;
    }

    private void bindListeners() {
        back.setOnClickListener(this);
        btnCancelAll.setOnClickListener(this);
        rlToAttention.setOnClickListener(this);
    }

    /**
     * A null or empty list is ignored and the current list stays. Later lists restyle the bar from
     * the presenter's selection before the items are swapped.
     */
    @Override
    public void showRecommendations(List<RecommendItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        if (adapter == null) {
            adapter = new RecommendAdapter(getActivity(), items);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recommendList.setLayoutManager(layoutManager);
            recommendList.setHasFixedSize(true);
            recommendList.setAdapter(adapter);
            recommendList.setItemAnimator(new DefaultItemAnimator());
            recommendList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } else {
            refresh();
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing when the presenter returns null. For example, with 2 selected ids the bar turns
     * orange, shows 完成 and the toggle reads 取消. With 0 ids the bar turns grey, the toggle reads 全选
     * and hasSelection becomes false.
     */
    @Override
    public void refresh() {
        if (presenter.getSelectedUserIds() != null) {
            if (presenter.getSelectedUserIds().size() > 0) {
                rlToAttention.setBackgroundColor(ContextCompat.getColor(getContext(),
                        R.color.color_ff8d33));
                btnConfirm.setText("完成");
                btnConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                hasSelection = true;
                btnCancelAll.setText("取消");
                btnCancelAll.setTextColor(ContextCompat.getColor(getContext(), R.color.color_170a00));
            } else {
                rlToAttention.setBackgroundColor(ContextCompat.getColor(getContext(),
                        R.color.color_f2f6f8));
                btnConfirm.setText("关注一个吧");
                btnConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.color_131414));
                hasSelection = false;
                btnCancelAll.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff7000));
                btnCancelAll.setText("全选");
            }
        }
    }

    /**
     * The toggle acts on its current label: 全选 selects all and 取消 clears the selection. Any other
     * label does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == back) {
            ((BaseActivity) getContext()).getFightManager().openMain(getContext());
            hideLoading();
        } else if (v == btnCancelAll) {
            if ("全选".equals(btnCancelAll.getText())) {
                btnCancelAll.setTextColor(ContextCompat.getColor(getContext(), R.color.color_170a00));
                btnCancelAll.setText("取消");
                presenter.selectAll();
            } else {
                if ("取消".equals(btnCancelAll.getText())) {
                    btnCancelAll.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff7000));
                    btnCancelAll.setText("全选");
                    presenter.clearSelection();
                }
            }
        } else {
            if (v == rlToAttention) {
                if (hasSelection) {
                    presenter.submitFollow();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }

        presenter.detachView();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Finishes the host activity if there is one and detaches the presenter.
     */
    @Override
    public void hideLoading() {
        if (getActivity() != null) {
            getActivity().finish();
        }
        presenter.detachView();
    }

    /**
     * Holds one list row with public, mutable fields. The no-argument constructor leaves them at
     * 0, null and false.
     */
    public static class RecommendItem {
        public int position;
        public User user;
        public boolean selected;

        public RecommendItem() {
        }

        public RecommendItem(int position, User user, boolean selected) {
            this.position = position;
            this.user = user;
            this.selected = selected;
        }
    }
}
