/*
 * Looks up four child views of a BaccaratHistoryItemView under the given source and stores them in
 * the view's fields, then releases them on unbind. The constructor does all the binding, so the
 * fields can be used as soon as it returns. unbind may be called once per binder.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class BaccaratHistoryItemViewBinder<T extends BaccaratHistoryItemView> implements Unbinder {
  protected T target;

  public BaccaratHistoryItemViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.ivBetLong = finder.findRequiredViewAsType(source, R.id.iv_bet_long, "field 'ivBetLong'", ImageView.class);
    target.ivBetHe = finder.findRequiredViewAsType(source, R.id.iv_bet_he, "field 'ivBetHe'", ImageView.class);
    target.ivBetFeng = finder.findRequiredViewAsType(source, R.id.iv_bet_feng, "field 'ivBetFeng'", ImageView.class);
    target.tvLastRecord = finder.findRequiredViewAsType(source, R.id.tv_is_last_record, "field 'tvLastRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target field also marks whether bindings are live: a second unbind finds it null and
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBetLong = null;
    target.ivBetHe = null;
    target.ivBetFeng = null;
    target.tvLastRecord = null;

    this.target = null;
  }
}
