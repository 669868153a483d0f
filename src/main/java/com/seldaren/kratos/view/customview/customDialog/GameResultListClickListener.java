/*
 * Forwards a click to the dialog's onGiftClick with the list captured at creation and the clicked
 * view.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

import java.util.List;

final class GameResultListClickListener implements android.view.View.OnClickListener {
  private final GameResultCenterDialog dialog;
  /**
   * The list reference is stored without copying, so changes made to that list after creation are
   * visible when the click arrives.
   */
  private final List list;

  private GameResultListClickListener(GameResultCenterDialog dialog, List list) {
    this.dialog = dialog;
    this.list = list;
  }

  public static View.OnClickListener create(GameResultCenterDialog dialog, List list) {
    return new GameResultListClickListener(dialog, list);
  }

  @Override
  public void onClick(View view) {
    dialog.onGiftClick(list, view);
  }
}
