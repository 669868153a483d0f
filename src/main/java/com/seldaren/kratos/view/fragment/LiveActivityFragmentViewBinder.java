/*
 * Connects LiveActivityFragment's header, feed list, empty-state pull view and empty-state image
 * and text to the views under a source, and clears them on unbind. Every lookup is typed, so a
 * missing view or one of the wrong class fails in the constructor; fields bound before the failing
 * lookup stay set.
 */
package com.seldaren.kratos.view.fragment;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.PullToRefreshFixedRecyclerView;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshScrollView;

public class LiveActivityFragmentViewBinder<T extends LiveActivityFragment> implements Unbinder {
  protected T target;

  public LiveActivityFragmentViewBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.back = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'back'", ImageView.class);
    target.headerTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerTitle'", TextView.class);
    target.liveFeedPullToRefreshRecyclerview = finder.findRequiredViewAsType(source, R.id.live_feed_recyclerview, "field 'liveFeedPullToRefreshRecyclerview'", PullToRefreshFixedRecyclerView.class);
    target.nullRefreshView = finder.findRequiredViewAsType(source, R.id.null_refresh_view, "field 'nullRefreshView'", PullToRefreshScrollView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ViewGroup.class);
    target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
    target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target serves as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.headerTitle = null;
    target.liveFeedPullToRefreshRecyclerview = null;
    target.nullRefreshView = null;
    target.emptyView = null;
    target.emptyImg = null;
    target.emptyDes = null;

    // Nulling the reference last releases the fragment and arms the check above for later calls.
    this.target = null;
  }
}
