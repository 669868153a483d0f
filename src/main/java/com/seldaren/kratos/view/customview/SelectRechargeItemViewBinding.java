/*
 * Butter Knife binding for SelectRechargeItemView. The constructor assigns six required views
 * found by id in source, and unbind nulls them and clears target. A missing view or a wrong type
 * throws during construction, and calling unbind twice throws IllegalStateException.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class SelectRechargeItemViewBinding<T extends SelectRechargeItemView> implements Unbinder {
  protected T target;

  public SelectRechargeItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Field names differ from ids here: select_state_icon goes to imgSelectState and num to
    // tvBuyCount.
    target.imgSelectState = finder.findRequiredViewAsType(source, R.id.select_state_icon, "field 'imgSelectState'", ImageView.class);
    target.tvSpendCount = finder.findRequiredViewAsType(source, R.id.spend_count_tv, "field 'tvSpendCount'", StrokeTextView.class);
    target.tvBuyCount = finder.findRequiredViewAsType(source, R.id.num, "field 'tvBuyCount'", TextView.class);
    // contentView must be a PopRelativeLayout in the layout, not just any RelativeLayout.
    target.contentView = finder.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", PopRelativeLayout.class);
    target.rlPrimitive = finder.findRequiredViewAsType(source, R.id.rl_primitive, "field 'rlPrimitive'", RelativeLayout.class);
    target.primitiveNum = finder.findRequiredViewAsType(source, R.id.primitive_num, "field 'primitiveNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgSelectState = null;
    target.tvSpendCount = null;
    target.tvBuyCount = null;
    target.contentView = null;
    target.rlPrimitive = null;
    target.primitiveNum = null;

    this.target = null;
  }
}
