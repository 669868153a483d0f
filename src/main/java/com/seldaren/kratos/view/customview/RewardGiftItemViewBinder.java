/*
 * Butter Knife binder that assigns a RewardGiftItem's icon and name views from its layout and
 * releases them on unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class RewardGiftItemViewBinder<T extends RewardGiftItem> implements Unbinder {
  protected T target;

  public RewardGiftItemViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.giftIcon = finder.findRequiredViewAsType(source, R.id.gift_icon, "field 'giftIcon'", SimpleDraweeView.class);
    target.giftName = finder.findRequiredViewAsType(source, R.id.gift_name, "field 'giftName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, since the last step below clears it
    // after the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.giftIcon = null;
    target.giftName = null;

    this.target = null;
  }
}
