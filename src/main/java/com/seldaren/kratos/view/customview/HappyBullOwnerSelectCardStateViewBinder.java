/*
 * Looks up four TextView fields and one LinearLayout of a HappyBullOwnerSelectCardStateView by id
 * and stores them in the view during the constructor, then sets all five back to null in unbind. A
 * missing id or a wrong class makes the constructor throw, so the layout under source must contain
 * each of them.
 */
package com.seldaren.kratos.view.customview;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class HappyBullOwnerSelectCardStateViewBinder<T extends HappyBullOwnerSelectCardStateView> implements Unbinder {
  protected T target;

  public HappyBullOwnerSelectCardStateViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tenCard = finder.findRequiredViewAsType(source, R.id.ten_card, "field 'tenCard'", TextView.class);
    target.oneCard = finder.findRequiredViewAsType(source, R.id.one_card, "field 'oneCard'", TextView.class);
    target.fiveCard = finder.findRequiredViewAsType(source, R.id.five_card, "field 'fiveCard'", TextView.class);
    target.twentyFive = finder.findRequiredViewAsType(source, R.id.twenty_five, "field 'twentyFive'", TextView.class);
    target.buttonLayout = finder.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tenCard = null;
    target.oneCard = null;
    target.fiveCard = null;
    target.twentyFive = null;
    target.buttonLayout = null;

    this.target = null;
  }
}
