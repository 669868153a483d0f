/*
 * Butter Knife binding for SelectGiftItemView. The constructor looks up seven views by id in
 * source and stores each in a field of target, and unbind sets the same fields back to null.
 * findRequiredViewAsType throws when a view is missing or has another type. unbind works once
 * only.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class SelectGiftItemViewBinding<T extends SelectGiftItemView> implements Unbinder {
  protected T target;

  public SelectGiftItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The string names the field in the error thrown if the id is absent or the type does not
    // match.
    target.cover = finder.findRequiredViewAsType(source, R.id.cover, "field 'cover'", SimpleDraweeView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", StrokeTextView.class);
    target.num = finder.findRequiredViewAsType(source, R.id.num, "field 'num'", StrokeTextView.class);
    target.selectStateIcon = finder.findRequiredViewAsType(source, R.id.select_state_icon, "field 'selectStateIcon'", ImageView.class);
    target.continueStateIcon = finder.findRequiredViewAsType(source, R.id.continue_state_icon, "field 'continueStateIcon'", ImageView.class);
    target.mLevelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'mLevelIcon'", LevelIcon.class);
    target.giftDouble = finder.findRequiredViewAsType(source, R.id.gift_double, "field 'giftDouble'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cover = null;
    target.name = null;
    target.num = null;
    target.selectStateIcon = null;
    target.continueStateIcon = null;
    target.mLevelIcon = null;
    target.giftDouble = null;

    // Dropping the reference marks this binding as cleared and releases the view.
    this.target = null;
  }
}
