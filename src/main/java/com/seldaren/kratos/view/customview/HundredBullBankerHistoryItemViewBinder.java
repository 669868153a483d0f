/*
 * Binds four TextView fields of a HundredBullBankerHistoryItemView (tvBout, tvCardType,
 * tvBoutBalance and tvLastRecord) from ids under source in the constructor, and nulls them in
 * unbind, which throws if called a second time.
 */
package com.seldaren.kratos.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class HundredBullBankerHistoryItemViewBinder<T extends HundredBullBankerHistoryItemView> implements Unbinder {
  protected T target;

  public HundredBullBankerHistoryItemViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tvBout = finder.findRequiredViewAsType(source, R.id.tv_bout, "field 'tvBout'", TextView.class);
    target.tvCardType = finder.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.tvBoutBalance = finder.findRequiredViewAsType(source, R.id.tv_bout_balance, "field 'tvBoutBalance'", TextView.class);
    // tv_is_last_record is the same id the Baccarat history binder uses, so each of those item
    // layouts must define it.
    target.tvLastRecord = finder.findRequiredViewAsType(source, R.id.tv_is_last_record, "field 'tvLastRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBout = null;
    target.tvCardType = null;
    target.tvBoutBalance = null;
    target.tvLastRecord = null;

    this.target = null;
  }
}
