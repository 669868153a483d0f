/*
 * Attaches the invite screen's header controls, friend list, divider and placeholder to an
 * InviteFragment, looking each up under a source, and detaches them on unbind. Two lookups are
 * untyped, so headerDivider and vPlaceHolder take any view, while the rest must match their
 * declared class or construction fails. unbind may run once per binder.
 */
package com.seldaren.kratos.view.fragment;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.PullToRefreshFixedRecyclerView;

public class InviteFragmentViewBinder<T extends InviteFragment> implements Unbinder {
  protected T target;

  public InviteFragmentViewBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.imageviewShare = finder.findRequiredViewAsType(source, R.id.imageview_share, "field 'imageviewShare'", ImageView.class);
    target.recyclerviewFriend = finder.findRequiredViewAsType(source, R.id.recyclerview_friend, "field 'recyclerviewFriend'", PullToRefreshFixedRecyclerView.class);
    target.headerRootView = finder.findRequiredViewAsType(source, R.id.header_root_view, "field 'headerRootView'", ViewGroup.class);
    target.headerDivider = finder.findRequiredView(source, R.id.header_divider, "field 'headerDivider'");
    target.vPlaceHolder = finder.findRequiredView(source, R.id.v_placeholder, "field 'vPlaceHolder'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a repeated unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIcon = null;
    target.headerBarTitleText = null;
    target.imageviewShare = null;
    target.recyclerviewFriend = null;
    target.headerRootView = null;
    target.headerDivider = null;
    target.vPlaceHolder = null;

    // Clearing the reference after nulling the fields releases the fragment and makes the next
    // unbind fail above.
    this.target = null;
  }
}
