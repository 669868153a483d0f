/*
 * Binds the two ImageView fields firstNum and secondNum of a HappyBullPointNumView from the ids
 * first_num and second_num under source, and nulls both on unbind. A second unbind throws
 * IllegalStateException because the first one clears target at its end.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class HappyBullPointNumViewBinder<T extends HappyBullPointNumView> implements Unbinder {
  protected T target;

  public HappyBullPointNumViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.firstNum = finder.findRequiredViewAsType(source, R.id.first_num, "field 'firstNum'", ImageView.class);
    target.secondNum = finder.findRequiredViewAsType(source, R.id.second_num, "field 'secondNum'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.firstNum = null;
    target.secondNum = null;

    this.target = null;
  }
}
