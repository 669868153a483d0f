/*
 * Binds the title, win list, arrow and clickable header of a singleRecordItemView by id, and
 * unbind nulls all four and then drops the target. The view's constructors call setupWinList right
 * after binding, so rvWinList must already be set by this constructor at that point.
 */
package com.seldaren.kratos.view.customview;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class singleRecordItemView_ViewBinding<T extends singleRecordItemView> implements Unbinder {
  protected T target;

  public singleRecordItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recordTitle = finder.findRequiredViewAsType(source, R.id.record_title, "field 'recordTitle'", NormalTypeFaceTextView.class);
    // If rv_win_list is missing or is not a RecyclerView, this throws, and setupWinList never
    // runs.
    target.rvWinList = finder.findRequiredViewAsType(source, R.id.rv_win_list, "field 'rvWinList'", RecyclerView.class);
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.clickItem = finder.findRequiredViewAsType(source, R.id.ll_click_item, "field 'clickItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recordTitle = null;
    target.rvWinList = null;
    target.ivArrow = null;
    target.clickItem = null;

    // Once cleared, this binding cannot be reused for another unbind.
    this.target = null;
  }
}
