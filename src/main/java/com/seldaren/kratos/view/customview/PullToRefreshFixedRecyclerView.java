/*
 * Adapts PullToRefreshBase to a FixedRecyclerView. It creates the inner list from the same XML
 * attributes, and allows a pull to start only when the list cannot scroll further up.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;

import android.util.AttributeSet;

import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase;

/**
 * Pull-to-refresh around a FixedRecyclerView: a pull down while the list shows its first item refreshes it.
 */
public class PullToRefreshFixedRecyclerView extends PullToRefreshBase<FixedRecyclerView> {

    public PullToRefreshFixedRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshFixedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected FixedRecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        FixedRecyclerView view = new FixedRecyclerView(context, attrs);
        // The inner list is built from the wrapper's own attributes, which may include android:id.
        // Clearing it keeps two views in the hierarchy from sharing one id.
        view.setId(NO_ID);
        return view;
    }

    @Override
    protected boolean isReadyForPullStart() {
        // canScrollVertically(-1) is false only when nothing lies above, which is when the first
        // item is fully at the top.
        return !getRefreshableView().canScrollVertically(-1);
    }
}
