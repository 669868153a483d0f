/*
 * Adapts PullToRefreshBase to a plain RecyclerView. It creates the inner list from the same XML
 * attributes, and allows a pull to start only when the list cannot scroll further up.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase;

/**
 * Pull-to-refresh around a RecyclerView: a pull down while the list shows its first item refreshes it.
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerView view = new RecyclerView(context, attrs);
        // The attributes are shared with the wrapper, so an android:id in XML would otherwise
        // appear twice in the hierarchy; NO_ID avoids that.
        view.setId(NO_ID);
        return view;
    }

    @Override
    protected boolean isReadyForPullStart() {
        // True only when the list cannot scroll up any more, meaning its top is showing.
        return !getRefreshableView().canScrollVertically(-1);
    }
}
