/*
 * Butter Knife binding that looks up the bottom_bar view as a LinearLayout into bottomLayout when
 * constructed, and nulls that field in unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class BottomTipLayoutBinding<T extends BottomTipLayout> implements Unbinder {
  protected T target;

  public BottomTipLayoutBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.bottomLayout = finder.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomLayout = null;

    this.target = null;
  }
}
