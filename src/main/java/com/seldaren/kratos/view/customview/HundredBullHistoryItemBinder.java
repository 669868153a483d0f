/*
 * Fills the three bet images, the last-record label and two divider views of a
 * HundredBullHistoryItemView by id, and nulls every one of them on unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class HundredBullHistoryItemBinder<T extends HundredBullHistoryItemView> implements Unbinder {
  protected T target;

  public HundredBullHistoryItemBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.ivBetTian = finder.findRequiredViewAsType(source, R.id.iv_bet_tian, "field 'ivBetTian'", ImageView.class);
    target.ivBetDi = finder.findRequiredViewAsType(source, R.id.iv_bet_di, "field 'ivBetDi'", ImageView.class);
    target.ivBetRen = finder.findRequiredViewAsType(source, R.id.iv_bet_ren, "field 'ivBetRen'", ImageView.class);
    target.tvLastRecord = finder.findRequiredViewAsType(source, R.id.tv_is_last_record, "field 'tvLastRecord'", TextView.class);
    // line1 and line2 use the untyped findRequiredView, so any View at these ids is accepted and
    // the fields hold plain View references.
    target.line1 = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = finder.findRequiredView(source, R.id.line2, "field 'line2'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBetTian = null;
    target.ivBetDi = null;
    target.ivBetRen = null;
    target.tvLastRecord = null;
    target.line1 = null;
    target.line2 = null;

    this.target = null;
  }
}
