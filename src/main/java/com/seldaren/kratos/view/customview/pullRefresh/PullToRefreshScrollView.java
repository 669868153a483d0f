/*
 * Supplies a bare ScrollView as the refreshable child and lets a pull start only when it is
 * scrolled to the very top; children declared inside this layout in XML are placed in that
 * ScrollView by the base class.
 */
package com.seldaren.kratos.view.customview.pullRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Pull-to-refresh around a ScrollView: shown where a list is empty, so a pull still reloads it.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }
}
