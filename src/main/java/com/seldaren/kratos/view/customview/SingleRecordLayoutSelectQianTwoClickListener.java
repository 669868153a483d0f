/*
 * Adapts SingleRecordLayout.selectQianTwo to View.OnClickListener; the layout captured at create
 * receives every click on the view the listener is attached to.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * Passes the clicked view to the layout's selectQianTwo. create returns a fresh instance each
 * time.
 */
final class SingleRecordLayoutSelectQianTwoClickListener implements View.OnClickListener {
  /**
   * Held for as long as a view keeps this listener; a null layout fails only when a click arrives.
   */
  private final SingleRecordLayout layout;

  private SingleRecordLayoutSelectQianTwoClickListener(SingleRecordLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View view) {
    layout.selectQianTwo(view);
  }

  public static View.OnClickListener create(SingleRecordLayout layout) {
    return new SingleRecordLayoutSelectQianTwoClickListener(layout);
  }
}
