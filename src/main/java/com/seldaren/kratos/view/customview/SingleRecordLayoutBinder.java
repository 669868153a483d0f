/*
 * Binds a record layout's three item views, found by the ids qian_one, qian_two and qian_three in
 * source, to matching fields of target; unbind nulls them, releases target and may run only once.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class SingleRecordLayoutBinder<T extends SingleRecordLayout> implements Unbinder {
  protected T target;

  public SingleRecordLayoutBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.qianOne = finder.findRequiredViewAsType(source, R.id.qian_one, "field 'qianOne'", singleRecordItemView.class);
    target.qianTwo = finder.findRequiredViewAsType(source, R.id.qian_two, "field 'qianTwo'", singleRecordItemView.class);
    target.qianThree = finder.findRequiredViewAsType(source, R.id.qian_three, "field 'qianThree'", singleRecordItemView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qianOne = null;
    target.qianTwo = null;
    target.qianThree = null;

    this.target = null;
  }
}
