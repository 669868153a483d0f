/*
 * Binds the extra-coin dialog's content layout and coin text view from a layout source, and clears
 * both on unbind. A missing or mistyped view throws during construction; a second unbind throws
 * IllegalStateException.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class FirstChargeExtraCoinDialogBinder<T extends LiveFirstChargeExtraCoinDialog> implements Unbinder {
  protected T target;

  public FirstChargeExtraCoinDialogBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.dialog_content = finder.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialog_content'", LinearLayout.class);
    target.tvExtraCoin = finder.findRequiredViewAsType(source, R.id.tv_extra_coin, "field 'tvExtraCoin'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialog_content = null;
    target.tvExtraCoin = null;

    this.target = null;
  }
}
