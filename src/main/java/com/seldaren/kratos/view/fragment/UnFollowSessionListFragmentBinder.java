/*
 * Looks up the views of an UnFollowSessionListFragment inside a given source with a ButterKnife
 * Finder and stores each in the fragment's fields, then nulls them all again in unbind. The
 * constructor does every lookup at once, so the source must already hold all the listed ids.
 * Unbind may run only once per binder, since it clears the stored target.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class UnFollowSessionListFragmentBinder<T extends UnFollowSessionListFragment> implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public UnFollowSessionListFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the quoted
    // field in the error; fields assigned before a failing lookup stay set.
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.ignoreUnReadMessageView = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'ignoreUnReadMessageView'", TextView.class);
    target.unFollowEmptyViewImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'unFollowEmptyViewImg'", ImageView.class);
    target.unFollowEmptyViewDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'unFollowEmptyViewDes'", NormalTypeFaceTextView.class);
    target.unFollowEmptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'unFollowEmptyView'", LinearLayout.class);
    target.unFollowSessionRecyclerview = finder.findRequiredViewAsType(source, R.id.un_follow_session_recyclerview, "field 'unFollowSessionRecyclerview'", RecyclerView.class);
    target.dividerView = finder.findRequiredViewAsType(source, R.id.header_divider, "field 'dividerView'", ImageView.class);
  }

  @Override public void unbind() {
    // Read into a local so the check and the clearing use one reference; a second call finds null
    // and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIcon = null;
    target.headerBarTitleText = null;
    target.ignoreUnReadMessageView = null;
    target.unFollowEmptyViewImg = null;
    target.unFollowEmptyViewDes = null;
    target.unFollowEmptyView = null;
    target.unFollowSessionRecyclerview = null;
    target.dividerView = null;

    this.target = null;
  }
}
