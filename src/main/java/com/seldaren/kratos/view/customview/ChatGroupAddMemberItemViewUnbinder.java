/*
 * Binds three views of a ChatGroupAddMemberItemView by resource id and clears them on unbind; a
 * second unbind throws IllegalStateException because target is already null.
 */
package com.seldaren.kratos.view.customview;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class ChatGroupAddMemberItemViewUnbinder<T extends ChatGroupAddMemberItemView> implements Unbinder {
  protected T target;

  public ChatGroupAddMemberItemViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class makes binding throw.
    target.imageviewMemberHeadview = finder.findRequiredViewAsType(source, R.id.imageview_member_headview, "field 'imageviewMemberHeadview'", SimpleDraweeView.class);
    target.textviewMemberName = finder.findRequiredViewAsType(source, R.id.textview_member_name, "field 'textviewMemberName'", KratosTextView.class);
    // The field rlLayout is filled from the view with id rl_icon; the field name and the id
    // differ.
    target.rlLayout = finder.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageviewMemberHeadview = null;
    target.textviewMemberName = null;
    target.rlLayout = null;

    this.target = null;
  }
}
