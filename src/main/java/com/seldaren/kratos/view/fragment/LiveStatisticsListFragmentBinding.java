/*
 * Fills the view fields of a LiveStatisticsListFragment from an inflated layout and later clears
 * them, following ButterKnife's Unbinder contract. The constructor looks up eight views by
 * resource ID in the given source and writes each one straight into the target's fields. unbind()
 * sets those same fields to null and drops the stored target, so a binding can be released only
 * once.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.PullToRefreshFixedRecyclerView;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshScrollView;

public class LiveStatisticsListFragmentBinding<T extends LiveStatisticsListFragment> implements Unbinder {
  /**
   * Holds the fragment whose fields were filled; it becomes null after unbind(), which is how a
   * second unbind() is detected.
   */
  protected T target;

  public LiveStatisticsListFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the ID is absent from the source or the view has another class, and
    // the quoted text names the field in that message.
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.pullRecyclerview = finder.findRequiredViewAsType(source, R.id.live_feed_recyclerview, "field 'pullRecyclerview'", PullToRefreshFixedRecyclerView.class);
    target.emptyViewImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyViewImg'", ImageView.class);
    target.emptyViewDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyViewDes'", NormalTypeFaceTextView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.nullRefreshView = finder.findRequiredViewAsType(source, R.id.null_refresh_view, "field 'nullRefreshView'", PullToRefreshScrollView.class);
    // Fetched as a plain View, so only its presence is checked, not its class.
    target.viewStatusBar = finder.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the target already null and throws instead of clearing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.backIcon = null;
    target.pullRecyclerview = null;
    target.emptyViewImg = null;
    target.emptyViewDes = null;
    target.emptyView = null;
    target.nullRefreshView = null;
    target.viewStatusBar = null;
    target.headerBarTitleText = null;

    this.target = null;
  }
}
