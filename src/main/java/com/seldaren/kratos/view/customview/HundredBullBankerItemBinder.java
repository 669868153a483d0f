/*
 * Binds the three text fields of a HundredBullBankerItemView by id from source through the
 * ButterKnife Finder, and clears them again in unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class HundredBullBankerItemBinder<T extends HundredBullBankerItemView> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  public HundredBullBankerItemBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tvBankerSequence = finder.findRequiredViewAsType(source, R.id.tv_banker_sequence, "field 'tvBankerSequence'", TextView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserBalance = finder.findRequiredViewAsType(source, R.id.tv_user_balance, "field 'tvUserBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so a binder can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBankerSequence = null;
    target.tvUserName = null;
    target.tvUserBalance = null;

    this.target = null;
  }
}
