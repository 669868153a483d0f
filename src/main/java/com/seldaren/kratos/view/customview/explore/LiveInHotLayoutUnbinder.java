/*
 * Binds six views of a LiveInHotLayout by resource id into its fields when constructed, and sets
 * them all back to null on unbind, after which the unbinder no longer references the layout. The
 * empty-state image, text and container and the two pull-to-refresh views are all required, so a
 * missing id throws during construction.
 */
package com.seldaren.kratos.view.customview.explore;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.PullToRefreshFixedRecyclerView;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshScrollView;

/**
 * Binds the @BindView fields of LiveInHotLayout from its source view and clears them on unbind.
 */
public class LiveInHotLayoutUnbinder<T extends LiveInHotLayout> implements Unbinder {
  protected T target;

  public LiveInHotLayoutUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
    target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", TextView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ViewGroup.class);
    // The field type is the fixed recycler wrapper, so the view at this id must be that class or a
    // subclass, not a plain RecyclerView.
    target.liveFeedPullToRefreshRecyclerview = finder.findRequiredViewAsType(source, R.id.live_feed_recyclerview, "field 'liveFeedPullToRefreshRecyclerview'", PullToRefreshFixedRecyclerView.class);
    target.layoutLocationHint = finder.findRequiredViewAsType(source, R.id.layout_location_hint, "field 'layoutLocationHint'", LinearLayout.class);
    // Same id convention as the explore layout's hint, but here a separate refresh view backs the
    // empty case.
    target.nullRefreshView = finder.findRequiredViewAsType(source, R.id.null_refresh_view, "field 'nullRefreshView'", PullToRefreshScrollView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyImg = null;
    target.emptyDes = null;
    target.emptyView = null;
    target.liveFeedPullToRefreshRecyclerview = null;
    target.layoutLocationHint = null;
    target.nullRefreshView = null;

    this.target = null;
  }
}
