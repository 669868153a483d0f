/*
 * Binds the chip image, a Fresco SimpleDraweeView, and its shine overlay of a
 * HundredBullJettonSelectItemView by id, and nulls both on unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class JettonSelectItemBinder<T extends HundredBullJettonSelectItemView> implements Unbinder {
  protected T target;

  public JettonSelectItemBinder(T target, Finder finder, Object source) {
    this.target = target;

    // ivChips is filled from R.id.rb_chips; the lookup throws if that view is missing or is not a
    // SimpleDraweeView.
    target.ivChips = finder.findRequiredViewAsType(source, R.id.rb_chips, "field 'ivChips'", SimpleDraweeView.class);
    target.ivChipShine = finder.findRequiredViewAsType(source, R.id.chip_shine, "field 'ivChipShine'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivChips = null;
    target.ivChipShine = null;

    this.target = null;
  }
}
