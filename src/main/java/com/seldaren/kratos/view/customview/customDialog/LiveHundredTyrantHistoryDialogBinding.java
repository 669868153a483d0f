/*
 * Binds views for LiveHundredTyrantHistoryDialog: the constructor looks up five required views in
 * source and stores them on the target's fields, and unbind sets those fields back to null. Each
 * binding supports exactly one unbind call.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class LiveHundredTyrantHistoryDialogBinding<T extends LiveHundredTyrantHistoryDialog> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required and typed, and the quoted field name labels the view being looked up.
   */
  public LiveHundredTyrantHistoryDialogBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btnWinTrend = finder.findRequiredViewAsType(source, R.id.btn_win_trend, "field 'btnWinTrend'", NormalTypeFaceTextView.class);
    target.btnSingleRecord = finder.findRequiredViewAsType(source, R.id.btn_single_record, "field 'btnSingleRecord'", NormalTypeFaceTextView.class);
    target.btnTodayRecord = finder.findRequiredViewAsType(source, R.id.btn_today_record, "field 'btnTodayRecord'", NormalTypeFaceTextView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.tyrantClose = finder.findRequiredViewAsType(source, R.id.tyrant_close, "field 'tyrantClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind ends here, because the first one nulls target as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnWinTrend = null;
    target.btnSingleRecord = null;
    target.btnTodayRecord = null;
    target.container = null;
    target.tyrantClose = null;

    this.target = null;
  }
}
