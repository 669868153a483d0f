/*
 * Binds five views of the top fans screen, found by id in source through a Finder, to fields of a
 * TopFansFragment, and unbind nulls the same five fields. The list, its empty-state image, text
 * and container, and a separate refresh scroll view are all required, so a missing id or a wrong
 * view class fails in the constructor.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.PullToRefreshRecyclerView;

public class TopFansFragmentBinder<T extends TopFansFragment> implements Unbinder {
  protected T target;

  public TopFansFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.topFansPullRefreshRecyclerview = finder.findRequiredViewAsType(source, R.id.top_fans_recyclerview, "field 'topFansPullRefreshRecyclerview'", PullToRefreshRecyclerView.class);
    target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
    target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", NormalTypeFaceTextView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.nullRefreshView = finder.findRequiredViewAsType(source, R.id.null_refresh_view, "field 'nullRefreshView'", PullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topFansPullRefreshRecyclerview = null;
    target.emptyImg = null;
    target.emptyDes = null;
    target.emptyView = null;
    target.nullRefreshView = null;

    // From here on the binder holds no fragment reference.
    this.target = null;
  }
}
