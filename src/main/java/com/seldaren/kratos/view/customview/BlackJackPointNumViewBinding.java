/*
 * Butter Knife binding that fills three view fields of a BlackJackPointNumView from source in the
 * constructor and clears them in unbind. A missing or wrongly typed view makes the finder fail
 * while the binding is being constructed.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class BlackJackPointNumViewBinding<T extends BlackJackPointNumView> implements Unbinder {
  protected T target;

  public BlackJackPointNumViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.or = finder.findRequiredViewAsType(source, R.id.or, "field 'or'", ImageView.class);
    target.secondNum = finder.findRequiredViewAsType(source, R.id.second_num, "field 'secondNum'", NormalTypeFaceTextView.class);
    target.firstNum = finder.findRequiredViewAsType(source, R.id.first_num, "field 'firstNum'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.or = null;
    target.secondNum = null;
    target.firstNum = null;

    this.target = null;
  }
}
