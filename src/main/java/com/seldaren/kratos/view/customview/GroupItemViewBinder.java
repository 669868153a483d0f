/*
 * Binds six child views of a GroupItemView into the view's fields when constructed, including a
 * nested AvatarGroupItemView and a KratosTextView, and clears those fields on unbind. All binding
 * happens in the constructor, so the fields are set before the caller continues. Each lookup
 * throws rather than leaving a field null.
 */
package com.seldaren.kratos.view.customview;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class GroupItemViewBinder<T extends GroupItemView> implements Unbinder {
  protected T target;

  public GroupItemViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and checks its class; the quoted
    // field name only appears in the error raised when the view is missing or of another type.
    target.avatarGroupItemView = finder.findRequiredViewAsType(source, R.id.avatar_group_view, "field 'avatarGroupItemView'", AvatarGroupItemView.class);
    target.groupNameTextView = finder.findRequiredViewAsType(source, R.id.group_name_textview, "field 'groupNameTextView'", TextView.class);
    target.groupCountTextView = finder.findRequiredViewAsType(source, R.id.group_count_textview, "field 'groupCountTextView'", TextView.class);
    target.bigAvatarView = finder.findRequiredViewAsType(source, R.id.big_avatar_imageview, "field 'bigAvatarView'", SimpleDraweeView.class);
    target.bigAvatarLayout = finder.findRequiredViewAsType(source, R.id.big_avatar_parent_layout, "field 'bigAvatarLayout'", RelativeLayout.class);
    target.grounpCount = finder.findRequiredViewAsType(source, R.id.group_count, "field 'grounpCount'", KratosTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarGroupItemView = null;
    target.groupNameTextView = null;
    target.groupCountTextView = null;
    target.bigAvatarView = null;
    target.bigAvatarLayout = null;
    target.grounpCount = null;

    // Cleared after the fields, so a repeat call to unbind hits the null check above.
    this.target = null;
  }
}
