/*
 * Abstract LinearLayout base for the explore tab layouts, passing the four standard view
 * constructors straight to LinearLayout. refresh, loadMore, release and bindTab do nothing here,
 * so a subclass overrides only what it needs and callers may invoke any of them on any layout.
 */
package com.seldaren.kratos.view.customview.explore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.seldaren.kratos.data.api.response.ExploreTab;

public abstract class BaseRefreshLayout extends LinearLayout {
    public BaseRefreshLayout(Context context) {
        super(context);
    }

    public BaseRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    public void refresh(){

    }
    public void loadMore(){

    }
    public void release() {
    }
    public void bindTab(ExploreTab tag){

    }
}
