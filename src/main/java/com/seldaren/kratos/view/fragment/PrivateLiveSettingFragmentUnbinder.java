/*
 * Looks up each view the private live setting screen uses in a source, such as an inflated view or
 * an activity as the Finder resolves it, and stores it in the fragment's fields. unbind clears the
 * same fields again. All 28 lookups happen in the constructor, so the layout must already be
 * inflated and hold every listed id. Each binder can be unbound only once. The generic T lets a
 * subclass of the fragment be bound by the same code.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.KratosEditText;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.NormalTypeFaceEditText;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.NumTextView;
import com.seldaren.kratos.view.customview.SideBar;

public class PrivateLiveSettingFragmentUnbinder<T extends PrivateLiveSettingFragment> implements Unbinder {
  /**
   * This is null after unbind, and that null is how a second unbind is detected.
   */
  protected T target;

  /**
   * source is the root the Finder searches. One missing id aborts the whole binding, because each
   * lookup is required.
   */
  public PrivateLiveSettingFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted field name appears only in that error message.
    target.headerBackgroundView = finder.findRequiredViewAsType(source, R.id.header_background_view, "field 'headerBackgroundView'", RelativeLayout.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.headerBarMoreOperation = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarMoreOperation'", TextView.class);
    target.privateLiveSettingRecyclerView = finder.findRequiredViewAsType(source, R.id.private_live_setting_recycler_view, "field 'privateLiveSettingRecyclerView'", RecyclerView.class);
    target.pwSettingEdit = finder.findRequiredViewAsType(source, R.id.pw_setting_edit, "field 'pwSettingEdit'", NormalTypeFaceEditText.class);
    target.pwSettingLayout = finder.findRequiredViewAsType(source, R.id.pw_setting_layout, "field 'pwSettingLayout'", LinearLayout.class);
    target.searchFriendInputEd = finder.findRequiredViewAsType(source, R.id.search_friend_input_ed, "field 'searchFriendInputEd'", KratosEditText.class);
    target.searchFriendCancel = finder.findRequiredViewAsType(source, R.id.search_friend_cancel, "field 'searchFriendCancel'", KratosTextView.class);
    target.searchLayout = finder.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.searchIv = finder.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.toSearchLayout = finder.findRequiredViewAsType(source, R.id.to_search_layout, "field 'toSearchLayout'", RelativeLayout.class);
    target.addFriendLayout = finder.findRequiredViewAsType(source, R.id.add_friend_layout, "field 'addFriendLayout'", LinearLayout.class);
    target.sideBar = finder.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    // helpButton, mask and mLocation use findRequiredView without a class argument, so any view
    // type at these ids is accepted.
    target.helpButton = finder.findRequiredView(source, R.id.help_button, "field 'helpButton'");
    target.mask = finder.findRequiredView(source, R.id.mask, "field 'mask'");
    target.privateLiveSettingPwTitle = finder.findRequiredViewAsType(source, R.id.private_live_setting_pw_title, "field 'privateLiveSettingPwTitle'", NormalTypeFaceTextView.class);
    target.privateLiveSettingPwDes = finder.findRequiredViewAsType(source, R.id.private_live_setting_pw_des, "field 'privateLiveSettingPwDes'", NormalTypeFaceTextView.class);
    target.privateLiveSettingInviteDes = finder.findRequiredViewAsType(source, R.id.private_live_setting_invite_des, "field 'privateLiveSettingInviteDes'", NormalTypeFaceTextView.class);
    target.listLayout = finder.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
    // The two count fields take NumTextView, and each suffix field takes NormalTypeFaceTextView.
    // The layout must use exactly these classes, or the cast check fails.
    target.invitePersonNum = finder.findRequiredViewAsType(source, R.id.invite_person_num, "field 'invitePersonNum'", NumTextView.class);
    target.invitePersonSu = finder.findRequiredViewAsType(source, R.id.invite_person_su, "field 'invitePersonSu'", NormalTypeFaceTextView.class);
    target.inviteGroupNum = finder.findRequiredViewAsType(source, R.id.invite_group_num, "field 'inviteGroupNum'", NumTextView.class);
    target.inviteGroupSu = finder.findRequiredViewAsType(source, R.id.invite_group_su, "field 'inviteGroupSu'", NormalTypeFaceTextView.class);
    target.inviteNumLayout = finder.findRequiredViewAsType(source, R.id.invite_num_layout, "field 'inviteNumLayout'", LinearLayout.class);
    target.mLocation = finder.findRequiredView(source, R.id.location, "field 'mLocation'");
    // clear_layout and help_layout must be FrameLayouts in the layout.
    target.mClearLayout = finder.findRequiredViewAsType(source, R.id.clear_layout, "field 'mClearLayout'", FrameLayout.class);
    target.mHelpLayout = finder.findRequiredViewAsType(source, R.id.help_layout, "field 'mHelpLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local so that the null check and all the clearing act on one
    // reference.
    T target = this.target;
    // A second unbind finds the field already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here. A view added to one list must be added
    // to the other, or the fragment keeps its old views after unbind.
    target.headerBackgroundView = null;
    target.backIcon = null;
    target.headerBarTitleText = null;
    target.headerBarMoreOperation = null;
    target.privateLiveSettingRecyclerView = null;
    target.pwSettingEdit = null;
    target.pwSettingLayout = null;
    target.searchFriendInputEd = null;
    target.searchFriendCancel = null;
    target.searchLayout = null;
    target.searchIv = null;
    target.toSearchLayout = null;
    target.addFriendLayout = null;
    target.sideBar = null;
    target.helpButton = null;
    target.mask = null;
    target.privateLiveSettingPwTitle = null;
    target.privateLiveSettingPwDes = null;
    target.privateLiveSettingInviteDes = null;
    target.listLayout = null;
    target.invitePersonNum = null;
    target.invitePersonSu = null;
    target.inviteGroupNum = null;
    target.inviteGroupSu = null;
    target.inviteNumLayout = null;
    target.mLocation = null;
    target.mClearLayout = null;
    target.mHelpLayout = null;

    // This is cleared last. That marks the binder as spent and drops its own hold on the fragment.
    this.target = null;
  }
}
