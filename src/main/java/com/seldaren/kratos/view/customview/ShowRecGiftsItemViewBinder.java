/*
 * Connects a gift-item view to its child views. The constructor looks up twenty children by id
 * inside source and stores each in a field of target, and unbind sets those fields back to null
 * and drops target. The two calls are meant to run once each, in that order, and a second unbind
 * throws IllegalStateException. The widgets include first, second and third out and content
 * stroked text views with matching number layouts, plus an animation view and avatar and icon
 * images.
 */
package com.seldaren.kratos.view.customview;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class ShowRecGiftsItemViewBinder<T extends ShowRecGiftsItemView> implements Unbinder {
  protected T target;

  /**
   * Source is the object the finder searches in; target must already exist, since its fields are
   * written directly and keep these references until unbind.
   */
  public ShowRecGiftsItemViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from source or the view is not of the given
    // class, and the quoted field name goes into that error so the failing binding can be located.
    target.giftUserName = finder.findRequiredViewAsType(source, R.id.gift_user_name, "field 'giftUserName'", NormalTypeFaceTextView.class);
    target.giftContent = finder.findRequiredViewAsType(source, R.id.gift_content, "field 'giftContent'", NormalTypeFaceTextView.class);
    target.textContent = finder.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", LinearLayout.class);
    target.giftUserAvatarView = finder.findRequiredViewAsType(source, R.id.gift_user_avatar_view, "field 'giftUserAvatarView'", SimpleDraweeView.class);
    target.giftUserAvatarLayout = finder.findRequiredViewAsType(source, R.id.gift_user_avatar_layout, "field 'giftUserAvatarLayout'", RelativeLayout.class);
    target.giftIcon = finder.findRequiredViewAsType(source, R.id.gift_icon, "field 'giftIcon'", SimpleDraweeView.class);
    target.giftTipsInfo = finder.findRequiredViewAsType(source, R.id.gift_tips_info, "field 'giftTipsInfo'", RelativeLayout.class);
    // xDes is the only field here bound as a DoubleStrokedTextView; the other text fields use
    // NormalTypeFaceTextView or StrokedTextView.
    target.xDes = finder.findRequiredViewAsType(source, R.id.x_des, "field 'xDes'", DoubleStrokedTextView.class);
    target.firstOutView = finder.findRequiredViewAsType(source, R.id.first_out_view, "field 'firstOutView'", StrokedTextView.class);
    target.firstContentView = finder.findRequiredViewAsType(source, R.id.first_content_view, "field 'firstContentView'", StrokedTextView.class);
    target.secondOutView = finder.findRequiredViewAsType(source, R.id.second_out_view, "field 'secondOutView'", StrokedTextView.class);
    target.secondContentView = finder.findRequiredViewAsType(source, R.id.second_content_view, "field 'secondContentView'", StrokedTextView.class);
    target.secondNumLayout = finder.findRequiredViewAsType(source, R.id.second_num_layout, "field 'secondNumLayout'", RelativeLayout.class);
    target.thirdOutView = finder.findRequiredViewAsType(source, R.id.third_out_view, "field 'thirdOutView'", StrokedTextView.class);
    target.thirdContentView = finder.findRequiredViewAsType(source, R.id.third_content_view, "field 'thirdContentView'", StrokedTextView.class);
    target.thirdNumLayout = finder.findRequiredViewAsType(source, R.id.third_num_layout, "field 'thirdNumLayout'", RelativeLayout.class);
    target.repeatLayout = finder.findRequiredViewAsType(source, R.id.repeat_layout, "field 'repeatLayout'", LinearLayout.class);
    target.firstNumLayout = finder.findRequiredViewAsType(source, R.id.first_num_layout, "field 'firstNumLayout'", RelativeLayout.class);
    target.giftAnimationView = finder.findRequiredViewAsType(source, R.id.gift_animation_view, "field 'giftAnimationView'", FramesImageView.class);
    target.giftIconLayout = finder.findRequiredViewAsType(source, R.id.gift_icon_layout, "field 'giftIconLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Without this check a second call would hit a NullPointerException on target; instead it
    // fails with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.giftUserName = null;
    target.giftContent = null;
    target.textContent = null;
    target.giftUserAvatarView = null;
    target.giftUserAvatarLayout = null;
    target.giftIcon = null;
    target.giftTipsInfo = null;
    target.xDes = null;
    target.firstOutView = null;
    target.firstContentView = null;
    target.secondOutView = null;
    target.secondContentView = null;
    target.secondNumLayout = null;
    target.thirdOutView = null;
    target.thirdContentView = null;
    target.thirdNumLayout = null;
    target.repeatLayout = null;
    target.firstNumLayout = null;
    target.giftAnimationView = null;
    target.giftIconLayout = null;

    // Clearing target last marks this binder as spent, which is what the null check above relies
    // on.
    this.target = null;
  }
}
