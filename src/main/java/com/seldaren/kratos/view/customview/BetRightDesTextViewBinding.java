/*
 * Binds the name and des text views from the source into the target through the Finder, failing at
 * construction if either id is missing, and unbind nulls both and then the target, so a repeated
 * unbind throws.
 */
package com.seldaren.kratos.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class BetRightDesTextViewBinding<T extends BetRightDesTextView> implements Unbinder {
  protected T target;

  public BetRightDesTextViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.des = finder.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.des = null;

    this.target = null;
  }
}
