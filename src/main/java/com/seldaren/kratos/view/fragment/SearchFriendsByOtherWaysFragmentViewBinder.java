/*
 * Binds the views of the screen for searching friends by other ways into the target fragment and
 * clears them on unbind. It covers a list, a header with its back icon and title, and an
 * empty-state container with image and text; the constructor runs first, and unbind is single-use.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class SearchFriendsByOtherWaysFragmentViewBinder<T extends SearchFriendsByOtherWaysFragment> implements Unbinder {
  protected T target;

  public SearchFriendsByOtherWaysFragmentViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong class, and the quoted text
    // names the missing field.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.headerView = finder.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", RelativeLayout.class);
    target.ivBack = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'ivBack'", ImageView.class);
    target.headerBarTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitle'", TextView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.emptyImageView = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImageView'", ImageView.class);
    target.emptyTextView = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the seven fields releases the fragment's view references.
    target.recyclerView = null;
    target.headerView = null;
    target.ivBack = null;
    target.headerBarTitle = null;
    target.emptyView = null;
    target.emptyImageView = null;
    target.emptyTextView = null;

    this.target = null;
  }
}
