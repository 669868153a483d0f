/*
 * Binds four views of a LiveReceiverCoinDialog by id into its fields and nulls the same four in
 * unbind, which may run only once.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class LiveReceiverCoinDialogBinding<T extends LiveReceiverCoinDialog> implements Unbinder {
  protected T target;

  public LiveReceiverCoinDialogBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Two RelativeLayouts and two TextViews are looked up; a missing id or a view of another class
    // makes the finder throw.
    target.rlReceiveCoin = finder.findRequiredViewAsType(source, R.id.rl_receive_coin, "field 'rlReceiveCoin'", RelativeLayout.class);
    target.dialogArea = finder.findRequiredViewAsType(source, R.id.dialog_area, "field 'dialogArea'", RelativeLayout.class);
    target.tvTimes = finder.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvReceiverValue = finder.findRequiredViewAsType(source, R.id.tv_receiver_value, "field 'tvReceiverValue'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlReceiveCoin = null;
    target.dialogArea = null;
    target.tvTimes = null;
    target.tvReceiverValue = null;

    this.target = null;
  }
}
