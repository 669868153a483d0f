/*
 * Binds the divider and the three text fields of a WithdrawDetailItemView, for the money, time and
 * blue-diamond values, and clears them on unbind.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class WithdrawDetailItemView_ViewBinding<T extends WithdrawDetailItemView> implements Unbinder {
  protected T target;

  public WithdrawDetailItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Uses the same content_top_spit_line id as the message item binding and is found untyped, so
    // spitLine is a plain View.
    target.spitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'spitLine'");
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.withdraw_item_money, "field 'tvMoney'", NormalTypeFaceTextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.withdraw_item_time, "field 'tvTime'", NormalTypeFaceTextView.class);
    target.tvBlueDiamond = finder.findRequiredViewAsType(source, R.id.withdraw_item_blueDiamond, "field 'tvBlueDiamond'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed per binding, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spitLine = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvBlueDiamond = null;

    this.target = null;
  }
}
