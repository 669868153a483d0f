/*
 * Binds fourteen views of a ChatPhotoItemView and releases them on unbind. The constructor finds
 * each view in source by resource id through the Butter Knife finder and writes it straight into
 * the target's fields; unbind nulls the same fields and then the target reference. The layout,
 * progress, resend, send state, time and avatar views use the same ids as in
 * ChatGiftItemViewUnbinder.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class ChatPhotoItemViewUnbinder<T extends ChatPhotoItemView> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required and, except resend, typed, so a missing id or a view of another class
   * makes construction throw instead of leaving a field null.
   */
  public ChatPhotoItemViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.rightLayout = finder.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", RelativeLayout.class);
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", RelativeLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // resend is the only view here taken without a cast, so any View satisfies it.
    target.resend = finder.findRequiredView(source, R.id.resend, "field 'resend'");
    target.sendMessageStateLayout = finder.findRequiredViewAsType(source, R.id.send_message_state_layout, "field 'sendMessageStateLayout'", RelativeLayout.class);
    target.sendStateTextView = finder.findRequiredViewAsType(source, R.id.send_state_textview, "field 'sendStateTextView'", TextView.class);
    target.rightPhotoView = finder.findRequiredViewAsType(source, R.id.right_photo_view, "field 'rightPhotoView'", SimpleDraweeView.class);
    target.leftPhotoView = finder.findRequiredViewAsType(source, R.id.left_photo_view, "field 'leftPhotoView'", SimpleDraweeView.class);
    target.leftAvatarView = finder.findRequiredViewAsType(source, R.id.left_avatar_view, "field 'leftAvatarView'", SimpleDraweeView.class);
    target.timeTextView = finder.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
    target.rightImageViewLayout = finder.findRequiredViewAsType(source, R.id.right_imageview_layout, "field 'rightImageViewLayout'", RelativeLayout.class);
    target.leftImageViewLayout = finder.findRequiredViewAsType(source, R.id.left_imageview_layout, "field 'leftImageViewLayout'", RelativeLayout.class);
    // sendNameTextView is filled from the view with id name_textview.
    target.sendNameTextView = finder.findRequiredViewAsType(source, R.id.name_textview, "field 'sendNameTextView'", TextView.class);
    target.rightAvatarView = finder.findRequiredViewAsType(source, R.id.right_avatar_view, "field 'rightAvatarView'", SimpleDraweeView.class);
  }

  /**
   * Nulls the fields in the order they were bound; a second call throws because target is already
   * null.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rightLayout = null;
    target.leftLayout = null;
    target.progress = null;
    target.resend = null;
    target.sendMessageStateLayout = null;
    target.sendStateTextView = null;
    target.rightPhotoView = null;
    target.leftPhotoView = null;
    target.leftAvatarView = null;
    target.timeTextView = null;
    target.rightImageViewLayout = null;
    target.leftImageViewLayout = null;
    target.sendNameTextView = null;
    target.rightAvatarView = null;

    // Dropping this reference means the binder no longer keeps the item view reachable, even if
    // the binder itself lives on.
    this.target = null;
  }
}
