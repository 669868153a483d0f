/*
 * Binds four required child views of a TenFlightHistoryItemView by id in the constructor and nulls
 * them in unbind, which may be called once.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class TenFlightHistoryItemViewBinding<T extends TenFlightHistoryItemView> implements Unbinder {
  protected T target;

  public TenFlightHistoryItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The Finder decides how source is searched for each id; if one of the four is absent the
    // constructor throws, and the target keeps whatever fields were already set.
    target.ivBetTian = finder.findRequiredViewAsType(source, R.id.iv_bet_tian, "field 'ivBetTian'", ImageView.class);
    target.ivBetDi = finder.findRequiredViewAsType(source, R.id.iv_bet_di, "field 'ivBetDi'", ImageView.class);
    target.ivBetRen = finder.findRequiredViewAsType(source, R.id.iv_bet_ren, "field 'ivBetRen'", ImageView.class);
    target.tvLastRecord = finder.findRequiredViewAsType(source, R.id.tv_is_last_record, "field 'tvLastRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBetTian = null;
    target.ivBetDi = null;
    target.ivBetRen = null;
    target.tvLastRecord = null;

    // Clearing target last marks the binding as released, so a second unbind hits the
    // IllegalStateException above.
    this.target = null;
  }
}
