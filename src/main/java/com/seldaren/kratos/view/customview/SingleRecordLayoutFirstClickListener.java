package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * Passes the clicked view to the layout's selectQianOne. create returns a fresh instance each
 * time.
 */
final class SingleRecordLayoutFirstClickListener implements View.OnClickListener {
  private final SingleRecordLayout layout;

  private SingleRecordLayoutFirstClickListener(SingleRecordLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onClick(View view) {
    layout.selectQianOne(view);
  }

  public static View.OnClickListener create(SingleRecordLayout layout) {
    return new SingleRecordLayoutFirstClickListener(layout);
  }
}
