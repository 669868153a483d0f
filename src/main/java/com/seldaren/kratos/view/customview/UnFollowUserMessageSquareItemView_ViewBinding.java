/*
 * Fills the view fields of an UnFollowUserMessageSquareItemView from its inflated layout and
 * clears them again. The constructor looks up each required child by id, casts it to the field's
 * type and stores it on the target. unbind sets every one of those fields back to null and then
 * drops the target, so it may run only once per binding.
 */
package com.seldaren.kratos.view.customview;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class UnFollowUserMessageSquareItemView_ViewBinding<T extends UnFollowUserMessageSquareItemView> implements Unbinder {
  protected T target;

  public UnFollowUserMessageSquareItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type; the quoted field name is used in that error.
    target.otherAvatarImageView = finder.findRequiredViewAsType(source, R.id.avatars_image_view, "field 'otherAvatarImageView'", SimpleDraweeView.class);
    target.nameTextView = finder.findRequiredViewAsType(source, R.id.name, "field 'nameTextView'", TextView.class);
    target.lastMessageTextView = finder.findRequiredViewAsType(source, R.id.last_message, "field 'lastMessageTextView'", TextView.class);
    // Looked up without a type, so the field receives a plain View.
    target.contentTopSpitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'contentTopSpitLine'");
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.lastMessageTime = finder.findRequiredViewAsType(source, R.id.last_message_time, "field 'lastMessageTime'", NumBoldTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.otherAvatarImageView = null;
    target.nameTextView = null;
    target.lastMessageTextView = null;
    target.contentTopSpitLine = null;
    target.content = null;
    target.lastMessageTime = null;

    // Dropping the target is what makes any later unbind call throw.
    this.target = null;
  }
}
