/*
 * Binds the two bet icons and the last-record text of a ThreeKingdomsHistoryItemView from source,
 * and clears them again in unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class ThreeKingdomsHistoryItemViewBinding<T extends ThreeKingdomsHistoryItemView> implements Unbinder {
  protected T target;

  public ThreeKingdomsHistoryItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These ids match the ones bound for TenFlightHistoryItemView, minus the third bet icon, so
    // both item layouts share these id names.
    target.ivBetTian = finder.findRequiredViewAsType(source, R.id.iv_bet_tian, "field 'ivBetTian'", ImageView.class);
    target.ivBetDi = finder.findRequiredViewAsType(source, R.id.iv_bet_di, "field 'ivBetDi'", ImageView.class);
    target.tvLastRecord = finder.findRequiredViewAsType(source, R.id.tv_is_last_record, "field 'tvLastRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a second unbind, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBetTian = null;
    target.ivBetDi = null;
    target.tvLastRecord = null;

    this.target = null;
  }
}
