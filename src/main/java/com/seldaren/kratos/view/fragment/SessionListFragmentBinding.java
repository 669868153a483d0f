/*
 * Butter Knife view binding for SessionListFragment. The constructor looks up the empty-state
 * views and the session RecyclerView in source and stores them in the fragment, and unbind clears
 * those four fields once.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class SessionListFragmentBinding<T extends SessionListFragment> implements Unbinder {
  protected T target;

  public SessionListFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the error
    // names the quoted field.
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
    target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", NormalTypeFaceTextView.class);
    target.sessionRecyclerview = finder.findRequiredViewAsType(source, R.id.session_recyclerview, "field 'sessionRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyView = null;
    target.emptyImg = null;
    target.emptyDes = null;
    target.sessionRecyclerview = null;

    this.target = null;
  }
}
