/*
 * Binds five required views of a TyrantRecordItemView, namely a Fresco win icon, a mine icon, a
 * name text, a money background and a win-amount text, and nulls them in unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class TyrantRecordItemViewBinding<T extends TyrantRecordItemView> implements Unbinder {
  protected T target;

  public TyrantRecordItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tyrantWinIcon = finder.findRequiredViewAsType(source, R.id.tyrant_win_icon, "field 'tyrantWinIcon'", SimpleDraweeView.class);
    target.ivIconMine = finder.findRequiredViewAsType(source, R.id.iv_icon_mine, "field 'ivIconMine'", ImageView.class);
    // Both texts must be the package's NormalTypeFaceTextView; a plain TextView at these ids fails
    // the typed lookup.
    target.tvTyrantName = finder.findRequiredViewAsType(source, R.id.tv_tyrant_name, "field 'tvTyrantName'", NormalTypeFaceTextView.class);
    target.ivMoneyBg = finder.findRequiredViewAsType(source, R.id.iv_money_bg, "field 'ivMoneyBg'", ImageView.class);
    target.tvWinMoney = finder.findRequiredViewAsType(source, R.id.tv_win_money, "field 'tvWinMoney'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind runs only once; after target is nulled below, another call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tyrantWinIcon = null;
    target.ivIconMine = null;
    target.tvTyrantName = null;
    target.ivMoneyBg = null;
    target.tvWinMoney = null;

    this.target = null;
  }
}
