/*
 * A Butter Knife view binding for LiveInFragment. The constructor looks up six required views by
 * resource id and stores them in the fragment's fields; unbind nulls the same six fields. A
 * missing id or a view of the wrong type fails during binding. A second unbind throws
 * IllegalStateException because target is cleared after the first.
 */
package com.seldaren.kratos.view.fragment;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.PullToRefreshFixedRecyclerView;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshScrollView;

public class LiveInFragmentUnbinder<T extends LiveInFragment>
  implements Unbinder
{
  /**
   * Non-null from construction until unbind, after which it stays null.
   */
  protected T target;

  public LiveInFragmentUnbinder(T target, Finder finder, Object source)
  {
    this.target = target;
    target.liveFeedPullToRefreshRecyclerview = finder.findRequiredViewAsType(source, R.id.live_feed_recyclerview, "field 'liveFeedPullToRefreshRecyclerview'", PullToRefreshFixedRecyclerView.class);
    target.nullRefreshView = finder.findRequiredViewAsType(source, R.id.null_refresh_view, "field 'nullRefreshView'", PullToRefreshScrollView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ViewGroup.class);
    target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
    target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", NormalTypeFaceTextView.class);
    // viewStub is bound from the empty_follow_anchor_view id as a plain ViewGroup.
    target.viewStub = finder.findRequiredViewAsType(source, R.id.empty_follow_anchor_view, "field 'viewStub'", ViewGroup.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clears exactly the fields set in the constructor, so none keeps a view reference after
    // unbind.
    target.liveFeedPullToRefreshRecyclerview = null;
    target.nullRefreshView = null;
    target.emptyView = null;
    target.emptyImg = null;
    target.emptyDes = null;
    target.viewStub = null;
    // Clearing target last makes a repeated unbind hit the check above.
    this.target = null;
  }
}
