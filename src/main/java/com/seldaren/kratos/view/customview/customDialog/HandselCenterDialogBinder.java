/*
 * Binds four views of a HandselCenterDialog into its fields and clears them in unbind. Each lookup
 * is required and checked against its class. Unbinding works only once, because the binder drops
 * its target at the end and a repeat call throws IllegalStateException.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class HandselCenterDialogBinder<T extends HandselCenterDialog> implements Unbinder {
  protected T target;

  /**
   * The layout must contain all four ids when this runs, or construction fails at the first
   * missing or mistyped view.
   */
  public HandselCenterDialogBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.rechargeRecycler = finder.findRequiredViewAsType(source, R.id.recharge_recycler, "field 'rechargeRecycler'", RecyclerView.class);
    target.rechargeConfirm = finder.findRequiredViewAsType(source, R.id.recharge_confirm, "field 'rechargeConfirm'", TextView.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    // emptyLayout is checked only as a ViewGroup, so any layout container works for that id.
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", ViewGroup.class);
  }

  /**
   * After this call the dialog's four view fields are null, so any code that reads them must run
   * before unbinding.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rechargeRecycler = null;
    target.rechargeConfirm = null;
    target.contentLayout = null;
    target.emptyLayout = null;

    this.target = null;
  }
}
