/*
 * ButterKnife Unbinder that looks up the tv_banker_win_coins TextView into the target's
 * tvBankerWinCoins field on construction and sets it back to null on unbind.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class HundredBankerHistoryDialogBinder<T extends HundredBankerHistoryDialog> implements Unbinder {
  protected T target;

  public HundredBankerHistoryDialogBinder(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup throws, naming the field, if the view is missing from source or is not a
    // TextView.
    target.tvBankerWinCoins = finder.findRequiredViewAsType(source, R.id.tv_banker_win_coins, "field 'tvBankerWinCoins'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvBankerWinCoins = null;

    this.target = null;
  }
}
