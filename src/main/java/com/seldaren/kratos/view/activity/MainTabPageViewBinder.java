/*
 * Fills eighteen view fields of a MainTabPageActivity from a view source and clears them again.
 * The constructor finds each view by resource id through the Finder and assigns it to the target,
 * so all fields are set once it returns. unbind nulls those same eighteen fields, then drops the
 * target so that any later unbind call fails.
 */
package com.seldaren.kratos.view.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.util.view.MarqueTextView;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.PopRelativeLayout;
import com.seldaren.kratos.view.customview.UnReadFansView;

public class MainTabPageViewBinder<T extends MainTabPageActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind, and that null is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Every lookup is required, so a missing id makes the finder throw with the quoted field
   * description. The views bound before the failing one stay assigned on the target.
   */
  public MainTabPageViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.homeTab = finder.findRequiredViewAsType(source, R.id.home_tab, "field 'homeTab'", RelativeLayout.class);
    target.discoverTab = finder.findRequiredViewAsType(source, R.id.discover_tab, "field 'discoverTab'", RelativeLayout.class);
    target.liveTab = finder.findRequiredViewAsType(source, R.id.live_tab, "field 'liveTab'", RelativeLayout.class);
    target.messageTab = finder.findRequiredViewAsType(source, R.id.message_tab, "field 'messageTab'", RelativeLayout.class);
    target.profileTab = finder.findRequiredViewAsType(source, R.id.profile_tab, "field 'profileTab'", RelativeLayout.class);
    target.discoverTabIcon = finder.findRequiredViewAsType(source, R.id.discover_tab_icon, "field 'discoverTabIcon'", ImageView.class);
    target.homeTabIcon = finder.findRequiredViewAsType(source, R.id.home_tab_icon, "field 'homeTabIcon'", ImageView.class);
    target.messageTabIcon = finder.findRequiredViewAsType(source, R.id.message_tab_icon, "field 'messageTabIcon'", ImageView.class);
    // Bound as the custom UnReadFansView type, so the layout's view at this id must be that class
    // or the typed lookup fails.
    target.unreadNum = finder.findRequiredViewAsType(source, R.id.unread_num, "field 'unreadNum'", UnReadFansView.class);
    target.profileTabIcon = finder.findRequiredViewAsType(source, R.id.profile_tab_icon, "field 'profileTabIcon'", ImageView.class);
    // This icon is bound as a PopRelativeLayout rather than an ImageView like the other tab icons,
    // so the layout must hold that type at this id.
    target.liveTabIcon = finder.findRequiredViewAsType(source, R.id.live_tab_icon, "field 'liveTabIcon'", PopRelativeLayout.class);
    // Fetched without a target class, so the field receives the found view without a cast to a
    // narrower widget type.
    target.unreadView = finder.findRequiredView(source, R.id.unread_view, "field 'unreadView'");
    target.homeTabText = finder.findRequiredViewAsType(source, R.id.home_tab_text, "field 'homeTabText'", KratosTextView.class);
    target.discoverTabText = finder.findRequiredViewAsType(source, R.id.discover_tab_text, "field 'discoverTabText'", KratosTextView.class);
    target.messageTabText = finder.findRequiredViewAsType(source, R.id.message_tab_text, "field 'messageTabText'", KratosTextView.class);
    target.profileTabText = finder.findRequiredViewAsType(source, R.id.profile_tab_text, "field 'profileTabText'", KratosTextView.class);
    // The included broadcast block is also taken untyped, while its text child below is looked up
    // as a MarqueTextView.
    target.includeMarqueeBroadcast = finder.findRequiredView(source, R.id.include_marquee_broadcast, "field 'includeMarqueeBroadcast'");
    target.broadcastContent = finder.findRequiredViewAsType(source, R.id.broadcast_content, "field 'broadcastContent'", MarqueTextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local keeps the check and the eighteen assignments on a single reference.
    T target = this.target;
    // The first unbind ends by nulling target, so any later call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeTab = null;
    target.discoverTab = null;
    target.liveTab = null;
    target.messageTab = null;
    target.profileTab = null;
    target.discoverTabIcon = null;
    target.homeTabIcon = null;
    target.messageTabIcon = null;
    target.unreadNum = null;
    target.profileTabIcon = null;
    target.liveTabIcon = null;
    target.unreadView = null;
    target.homeTabText = null;
    target.discoverTabText = null;
    target.messageTabText = null;
    target.profileTabText = null;
    target.includeMarqueeBroadcast = null;
    target.broadcastContent = null;

    // Releasing the activity here is also what lets the check above reject a second unbind.
    this.target = null;
  }
}
