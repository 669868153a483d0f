package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * Passes the clicked view to the layout's selectQianTwo. create returns a fresh instance each
 * time.
 */
final class SingleRecordLayoutSecondClickListener implements View.OnClickListener {
  private final SingleRecordLayout layout;

  private SingleRecordLayoutSecondClickListener(SingleRecordLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View view) {
    layout.selectQianTwo(view);
  }

  public static View.OnClickListener create(SingleRecordLayout layout) {
    return new SingleRecordLayoutSecondClickListener(layout);
  }
}
