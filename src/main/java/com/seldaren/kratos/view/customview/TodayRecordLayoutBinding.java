/*
 * Binds the single RecyclerView of a TodayRecordLayout from source and clears it in unbind.
 */
package com.seldaren.kratos.view.customview;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class TodayRecordLayoutBinding<T extends TodayRecordLayout> implements Unbinder {
  protected T target;

  public TodayRecordLayoutBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup is required, so a layout without rv_today_record, or with a non-RecyclerView
    // there, makes the constructor throw.
    target.rvTodayRecord = finder.findRequiredViewAsType(source, R.id.rv_today_record, "field 'rvTodayRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvTodayRecord = null;

    this.target = null;
  }
}
