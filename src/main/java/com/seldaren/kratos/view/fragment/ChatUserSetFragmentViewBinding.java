/*
 * Connects ChatUserSetFragment's view fields to views in an inflated layout with ButterKnife, and
 * later disconnects them. The constructor looks up fourteen views by id in source through the
 * Finder and writes each into a field of the target. unbind nulls the same fourteen fields and
 * then drops the target. Construction comes first, and unbind may run only once per binding.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.ToggleButton;

public class ChatUserSetFragmentViewBinding<T extends ChatUserSetFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  public ChatUserSetFragmentViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is absent from source or the view is
    // not of the given class, and the quoted field name goes into that error. If a later lookup
    // fails, the fields set before it stay assigned.
    target.backButton = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backButton'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.headerBarMoreOperationButton = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarMoreOperationButton'", NormalTypeFaceTextView.class);
    target.addMemberItem = finder.findRequiredViewAsType(source, R.id.add_member, "field 'addMemberItem'", RelativeLayout.class);
    target.userInfoItem = finder.findRequiredViewAsType(source, R.id.user_info, "field 'userInfoItem'", RelativeLayout.class);
    target.userInfoAvatar = finder.findRequiredViewAsType(source, R.id.user_info_avatar, "field 'userInfoAvatar'", SimpleDraweeView.class);
    target.userInfoName = finder.findRequiredViewAsType(source, R.id.user_info_name, "field 'userInfoName'", NormalTypeFaceTextView.class);
    target.dndToggleButton = finder.findRequiredViewAsType(source, R.id.dnd_toggle_button, "field 'dndToggleButton'", ToggleButton.class);
    target.setFocusToggleButton = finder.findRequiredViewAsType(source, R.id.set_focus_toggle_button, "field 'setFocusToggleButton'", ToggleButton.class);
    target.meiboId = finder.findRequiredViewAsType(source, R.id.meibo_id, "field 'meiboId'", NormalTypeFaceTextView.class);
    target.copyButton = finder.findRequiredViewAsType(source, R.id.copy_button, "field 'copyButton'", NormalTypeFaceTextView.class);
    target.addIntoBlacklistToggleButton = finder.findRequiredViewAsType(source, R.id.add_into_blacklist_toggle_button, "field 'addIntoBlacklistToggleButton'", ToggleButton.class);
    target.reportUserItem = finder.findRequiredViewAsType(source, R.id.report_user, "field 'reportUserItem'", RelativeLayout.class);
    target.copyIdSucess = finder.findRequiredViewAsType(source, R.id.copy_id_sucess, "field 'copyIdSucess'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and every write below use one reference.
    T target = this.target;
    // A second unbind on the same binding ends here, because the last step below clears the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releasing every view reference lets the view tree be collected while the fragment lives on.
    // Any field added in the constructor needs a matching line here.
    target.backButton = null;
    target.headerBarTitleText = null;
    target.headerBarMoreOperationButton = null;
    target.addMemberItem = null;
    target.userInfoItem = null;
    target.userInfoAvatar = null;
    target.userInfoName = null;
    target.dndToggleButton = null;
    target.setFocusToggleButton = null;
    target.meiboId = null;
    target.copyButton = null;
    target.addIntoBlacklistToggleButton = null;
    target.reportUserItem = null;
    target.copyIdSucess = null;

    // Cuts the link back to the fragment and arms the check above.
    this.target = null;
  }
}
