/*
 * Binds three child views of a BaijialePointNumView, found by resource id in the given source,
 * into the target's fields, and clears them again in unbind. The constructor does all lookups up
 * front, and unbind may run only once.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class BaijialePointNumViewBinding<T extends BaijialePointNumView> implements Unbinder {
  protected T target;

  public BaijialePointNumViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.or = finder.findRequiredViewAsType(source, R.id.or, "field 'or'", ImageView.class);
    target.secondNum = finder.findRequiredViewAsType(source, R.id.second_num, "field 'secondNum'", NormalTypeFaceTextView.class);
    target.firstNum = finder.findRequiredViewAsType(source, R.id.first_num, "field 'firstNum'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.or = null;
    target.secondNum = null;
    target.firstNum = null;

    this.target = null;
  }
}
