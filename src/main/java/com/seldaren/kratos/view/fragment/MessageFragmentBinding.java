/*
 * Looks up ten required views in a MessageFragment layout through a ButterKnife Finder and stores
 * each one in a field of the target fragment. It clears those same fields again in unbind. All
 * lookups run in the constructor, so the layout must already be inflated when it runs. A missing
 * id or an incompatible view type makes the Finder fail during construction. unbind is meant to be
 * called once; it nulls target at the end, so a second call throws.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class MessageFragmentBinding<T extends MessageFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public MessageFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.searchImageView = finder.findRequiredViewAsType(source, R.id.main_search_img, "field 'searchImageView'", ImageView.class);
    target.sessionTextView = finder.findRequiredViewAsType(source, R.id.session_tab, "field 'sessionTextView'", TextView.class);
    target.sessionFlag = finder.findRequiredViewAsType(source, R.id.session_tab_flag, "field 'sessionFlag'", TextView.class);
    target.groupTextView = finder.findRequiredViewAsType(source, R.id.group_tab, "field 'groupTextView'", TextView.class);
    target.groupFlag = finder.findRequiredViewAsType(source, R.id.group_tab_flag, "field 'groupFlag'", TextView.class);
    target.messageViewPager = finder.findRequiredViewAsType(source, R.id.message_view_pager, "field 'messageViewPager'", ViewPager.class);
    target.textviewCreateGroup = finder.findRequiredViewAsType(source, R.id.textview_create_group, "field 'textviewCreateGroup'", ImageView.class);
    target.tabBar = finder.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", RelativeLayout.class);
    // Fetched without a type argument, so vPlaceHolder receives a plain View with no cast check.
    target.vPlaceHolder = finder.findRequiredView(source, R.id.v_placeholder, "field 'vPlaceHolder'");
    target.ignoreUnreadView = finder.findRequiredViewAsType(source, R.id.ignore_unread_textview, "field 'ignoreUnreadView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected here instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchImageView = null;
    target.sessionTextView = null;
    target.sessionFlag = null;
    target.groupTextView = null;
    target.groupFlag = null;
    target.messageViewPager = null;
    target.textviewCreateGroup = null;
    target.tabBar = null;
    target.vPlaceHolder = null;
    target.ignoreUnreadView = null;

    // Cleared last, so the check at the top of unbind catches any later call and the fragment is
    // no longer referenced from here.
    this.target = null;
  }
}
