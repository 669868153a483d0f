/*
 * Binds the five views the popular-users fragment uses for its list and its empty state, and
 * clears them on unbind. The constructor looks up each view as required and fails on a missing id
 * or a wrong class. unbind may run only once, since target is cleared at its end and a second call
 * throws.
 */
package com.seldaren.kratos.view.fragment;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.PullToRefreshRecyclerView;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshScrollView;

public class PopularUsersFragmentViewBinder<T extends PopularUsersFragment> implements Unbinder {
  /**
   * Held between construction and unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  public PopularUsersFragmentViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.pullToRefreshRecyclerView = finder.findRequiredViewAsType(source, R.id.popular_users_rv, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    // nullRefreshView is a second pull-to-refresh widget with its own id, separate from the
    // recycler list bound above.
    target.nullRefreshView = finder.findRequiredViewAsType(source, R.id.null_refresh_view, "field 'nullRefreshView'", PullToRefreshScrollView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ViewGroup.class);
    target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
    target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullToRefreshRecyclerView = null;
    target.nullRefreshView = null;
    target.emptyView = null;
    target.emptyImg = null;
    target.emptyDes = null;

    this.target = null;
  }
}
