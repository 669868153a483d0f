/*
 * Binds the list screen of a LiveDetailListFragment. The constructor looks up twelve required
 * views in source by id, checks each against its declared type and stores it in a fragment field,
 * and unbind sets the same twelve back to null before dropping its target. Constructor and unbind
 * must name the same fields, because a field left out of unbind keeps its view reachable through
 * the fragment.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.PullToRefreshRecyclerView;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshScrollView;

public class LiveDetailListFragmentBinding<T extends LiveDetailListFragment> implements Unbinder {
  protected T target;

  public LiveDetailListFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A missing or mistyped view throws immediately with the quoted field name in the message, and
    // fields assigned before that point are left set.
    target.pullToRefreshRecyclerView = finder.findRequiredViewAsType(source, R.id.live_detail_recyclerview, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
    target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", NormalTypeFaceTextView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.hisLiveManager = finder.findRequiredViewAsType(source, R.id.his_live_manager, "field 'hisLiveManager'", NormalTypeFaceTextView.class);
    target.selectAll = finder.findRequiredViewAsType(source, R.id.select_all, "field 'selectAll'", ImageView.class);
    target.delete = finder.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.deleteContent = finder.findRequiredViewAsType(source, R.id.delete_content, "field 'deleteContent'", RelativeLayout.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    // Despite the field name, this view is checked as a PullToRefreshScrollView, not the
    // recycler-based widget bound above.
    target.nullRecyclerView = finder.findRequiredViewAsType(source, R.id.null_pull_recyclerview, "field 'nullRecyclerView'", PullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Same single-use rule as the other bindings: the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pullToRefreshRecyclerView = null;
    target.emptyView = null;
    target.emptyImg = null;
    target.emptyDes = null;
    target.headerBarTitleText = null;
    target.backIcon = null;
    target.hisLiveManager = null;
    target.selectAll = null;
    target.delete = null;
    target.deleteContent = null;
    target.header = null;
    target.nullRecyclerView = null;

    // Cleared last, so the guard above only trips once every field has been reset.
    this.target = null;
  }
}
