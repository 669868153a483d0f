/*
 * A collapsible record row: a header with a title and an arrow, and under it a RecyclerView of
 * TyrantTodayResponse rows shown through TyrantWinListAdapter. Each constructor inflates the
 * layout into this view, binds the fields with ButterKnife and then builds the list, in that
 * order, because setupWinList needs both the bound rvWinList and the saved context. Callers show
 * or hide the list with setSelected and turn the arrow with animateArrow; the view does not link
 * the two, so a caller must make both calls to keep them in step. setList replaces the rows only
 * when it is given a non-empty list.
 */
package com.seldaren.kratos.view.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.TyrantTodayResponse;
import com.seldaren.kratos.view.adapter.TyrantWinListAdapter;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;

import java.util.List;

public class singleRecordItemView extends RelativeLayout {
    public static final int STATE_COLLAPSED = 2;
    /**
     * Values for animateArrow, which only tests for 1, so STATE_COLLAPSED and any other number
     * take the collapse branch.
     */
    public static final int STATE_EXPANDED = 1;
    @BindView(R.id.ll_click_item)
    LinearLayout clickItem;
    private Context context;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.record_title)
    NormalTypeFaceTextView recordTitle;
    @BindView(R.id.rv_win_list)
    RecyclerView rvWinList;
    /**
     * Written only by setSelected and read back by isSelected.
     */
    private boolean selected;
    TyrantWinListAdapter winListAdapter;

    public singleRecordItemView(Context context) {
        super(context);
        ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.single_record_item_view, this, true);
        ButterKnife.bind(this);
        // Must be assigned before setupWinList, which builds the layout manager and adapter from
        // this.context and would get null if this ran later.
        this.context = context;
        setupWinList();
    }

    public singleRecordItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.single_record_item_view, this, true);
        ButterKnife.bind(this);
        this.context = context;
        setupWinList();
    }

    public singleRecordItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.single_record_item_view, this, true);
        ButterKnife.bind(this);
        this.context = context;
        setupWinList();
    }

    private void setupWinList() {
        // Building a new manager and adapter here gives each row instance its own list state.
        WrapLinearContentLinearLayoutManager wrapLinearContentLinearLayoutManager = new WrapLinearContentLinearLayoutManager(this.context);
        wrapLinearContentLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.winListAdapter = new TyrantWinListAdapter(this.context);
        this.rvWinList.setAdapter(this.winListAdapter);
        this.rvWinList.setLayoutManager(wrapLinearContentLinearLayoutManager);
        this.rvWinList.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        // OVER_SCROLL_NEVER turns off the over-scroll edge effect on the list.
        this.rvWinList.setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setTitle(String title) {
        this.recordTitle.setText(title);
    }

    public void setClickItemPadding(int top, int bottom) {
        // Left and right padding are forced to 0, and only the top and bottom values, in pixels,
        // come from the caller.
        this.clickItem.setPadding(0, top, 0, bottom);
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            // While unselected the list is GONE, so it takes no space.
            this.rvWinList.setVisibility(VISIBLE);
        } else {
            this.rvWinList.setVisibility(GONE);
        }
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    // Rotates the arrow down (state 1) or back up (any other state).
    public void animateArrow(int state) {
        ValueAnimator valueAnimator;
        // Worked example: expanding turns the arrow from 0 to 180 degrees, and collapsing turns it
        // from 180 to 360, which looks the same as 0, so the next expand's jump from 360 back to 0
        // cannot be seen.
        if (state == 1) {
            valueAnimator = ValueAnimator.ofInt(new int[]{0, 180});
        } else {
            valueAnimator = ValueAnimator.ofInt(new int[]{180, 360});
        }
        // Each turn takes 500 ms, and every call builds and starts a fresh animator.
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                singleRecordItemView.this.updateArrowRotation(valueAnimator);
            }
        });
        valueAnimator.start();
    }

    private void updateArrowRotation(ValueAnimator valueAnimator) {
        // ofInt produces Integer values, which are unboxed here and widened to float degrees for
        // setRotation.
        this.ivArrow.setRotation((float) ((Integer) valueAnimator.getAnimatedValue()).intValue());
    }

    public void setList(List<TyrantTodayResponse> list) {
        // A null or empty list is ignored, so the adapter keeps showing its earlier records, and
        // this method cannot clear the list.
        if (list != null && list.size() > 0) {
            this.winListAdapter.setRecords(list);
            this.winListAdapter.notifyDataSetChanged();
        }
    }
}
