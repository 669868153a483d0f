/*
 * Wires a PrivateLiveSettingDialog to the views of its layout and takes them back. The constructor
 * resolves each view by resource id through the Finder, checks its class where one is named and
 * writes it directly into the dialog's field. unbind nulls every one of those fields and then
 * drops the dialog. Bind first, unbind once: the target doubles as the only record of whether the
 * bindings are live.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.support.v7.widget.RecyclerView;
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

/**
 * Bound to PrivateLiveSettingDialog or a subclass; the direct field writes require those fields to
 * be visible from this class, so they cannot be private.
 */
public class PrivateLiveSettingDialogViewBinder<T extends PrivateLiveSettingDialog> implements Unbinder {
  /**
   * Set for the binder's whole bound life and null after unbind.
   */
  protected T target;

  /**
   * Lookups run top to bottom; the first missing id or class mismatch throws IllegalStateException
   * and stops construction, leaving the fields already assigned in place.
   */
  public PrivateLiveSettingDialogViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each description string is used only to name the field in the failure message.
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.invitePersonNum = finder.findRequiredViewAsType(source, R.id.invite_person_num, "field 'invitePersonNum'", NumTextView.class);
    target.invitePersonSu = finder.findRequiredViewAsType(source, R.id.invite_person_su, "field 'invitePersonSu'", NormalTypeFaceTextView.class);
    target.inviteGroupNum = finder.findRequiredViewAsType(source, R.id.invite_group_num, "field 'inviteGroupNum'", NumTextView.class);
    target.inviteGroupSu = finder.findRequiredViewAsType(source, R.id.invite_group_su, "field 'inviteGroupSu'", NormalTypeFaceTextView.class);
    target.inviteNumLayout = finder.findRequiredViewAsType(source, R.id.invite_num_layout, "field 'inviteNumLayout'", LinearLayout.class);
    // mask, headerBackgroundView and helpButton use findRequiredView, so they are typed as View
    // and any view class under those ids is accepted.
    target.mask = finder.findRequiredView(source, R.id.mask, "field 'mask'");
    target.headerBackgroundView = finder.findRequiredView(source, R.id.header_background_view, "field 'headerBackgroundView'");
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.headerBarMoreOperation = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarMoreOperation'", NormalTypeFaceTextView.class);
    // A view under this id that is not a NormalTypeFaceEditText, such as a plain EditText, makes
    // the type check fail here.
    target.pwSettingEdit = finder.findRequiredViewAsType(source, R.id.pw_setting_edit, "field 'pwSettingEdit'", NormalTypeFaceEditText.class);
    target.pwSettingLayout = finder.findRequiredViewAsType(source, R.id.pw_setting_layout, "field 'pwSettingLayout'", LinearLayout.class);
    target.searchFriendInputEd = finder.findRequiredViewAsType(source, R.id.search_friend_input_ed, "field 'searchFriendInputEd'", KratosEditText.class);
    target.searchFriendCancel = finder.findRequiredViewAsType(source, R.id.search_friend_cancel, "field 'searchFriendCancel'", KratosTextView.class);
    target.searchLayout = finder.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.searchIv = finder.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.toSearchLayout = finder.findRequiredViewAsType(source, R.id.to_search_layout, "field 'toSearchLayout'", RelativeLayout.class);
    target.addFriendLayout = finder.findRequiredViewAsType(source, R.id.add_friend_layout, "field 'addFriendLayout'", LinearLayout.class);
    // The RecyclerView class is the v7 support one; a RecyclerView of any other class at this id
    // would fail the type check.
    target.privateLiveSettingRecyclerView = finder.findRequiredViewAsType(source, R.id.private_live_setting_recycler_view, "field 'privateLiveSettingRecyclerView'", RecyclerView.class);
    target.sideBar = finder.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    target.helpButton = finder.findRequiredView(source, R.id.help_button, "field 'helpButton'");
    target.privateLiveSettingPwDes = finder.findRequiredViewAsType(source, R.id.private_live_setting_pw_des, "field 'privateLiveSettingPwDes'", NormalTypeFaceTextView.class);
    target.privateLiveSettingInviteDes = finder.findRequiredViewAsType(source, R.id.private_live_setting_invite_des, "field 'privateLiveSettingInviteDes'", NormalTypeFaceTextView.class);
    target.privateLiveSettingPwTitle = finder.findRequiredViewAsType(source, R.id.private_live_setting_pw_title, "field 'privateLiveSettingPwTitle'", NormalTypeFaceTextView.class);
    target.listLayout = finder.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the null check and the clearing working on the same reference.
    T target = this.target;
    // Calling unbind a second time lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled in the same order they were bound, so the dialog releases every view
    // reference it got from the constructor.
    target.contentLayout = null;
    target.invitePersonNum = null;
    target.invitePersonSu = null;
    target.inviteGroupNum = null;
    target.inviteGroupSu = null;
    target.inviteNumLayout = null;
    target.mask = null;
    target.headerBackgroundView = null;
    target.backIcon = null;
    target.headerBarTitleText = null;
    target.headerBarMoreOperation = null;
    target.pwSettingEdit = null;
    target.pwSettingLayout = null;
    target.searchFriendInputEd = null;
    target.searchFriendCancel = null;
    target.searchLayout = null;
    target.searchIv = null;
    target.toSearchLayout = null;
    target.addFriendLayout = null;
    target.privateLiveSettingRecyclerView = null;
    target.sideBar = null;
    target.helpButton = null;
    target.privateLiveSettingPwDes = null;
    target.privateLiveSettingInviteDes = null;
    target.privateLiveSettingPwTitle = null;
    target.listLayout = null;

    // Done last, after all fields are cleared, which is what arms the check above against repeat
    // calls.
    this.target = null;
  }
}
