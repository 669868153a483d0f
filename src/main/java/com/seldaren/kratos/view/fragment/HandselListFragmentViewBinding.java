/*
 * Binds seven views of the handsel list screen (header back icon and title, the list, an
 * empty-state group and a header background) onto the fragment, then clears the same seven on
 * unbind. All lookups are required, so every id must exist in source.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class HandselListFragmentViewBinding<T extends HandselListFragment> implements Unbinder {
  protected T target;

  public HandselListFragmentViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.back = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'back'", ImageView.class);
    target.headerTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerTitle'", TextView.class);
    // Must be a RecyclerView or the typed lookup throws.
    target.handselList = finder.findRequiredViewAsType(source, R.id.handsel_list, "field 'handselList'", RecyclerView.class);
    // Typed as ViewGroup, so any container layout under empty_view passes the check.
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ViewGroup.class);
    target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
    target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", NormalTypeFaceTextView.class);
    // findRequiredView does no type check and hands back a plain View, so any widget with this id
    // is accepted.
    target.headerBackgroundView = finder.findRequiredView(source, R.id.header_background_view, "field 'headerBackgroundView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind gets past this check; target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.headerTitle = null;
    target.handselList = null;
    target.emptyView = null;
    target.emptyImg = null;
    target.emptyDes = null;
    target.headerBackgroundView = null;

    // Dropping target makes this binding unusable afterwards.
    this.target = null;
  }
}
