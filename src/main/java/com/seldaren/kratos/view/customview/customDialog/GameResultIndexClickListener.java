/*
 * Forwards a click to the dialog's onMinNumClick, passing along the text and index fixed when the
 * listener was created and the clicked view.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class GameResultIndexClickListener implements android.view.View.OnClickListener {
  private final GameResultCenterDialog dialog;
  private final String text;
  private final int index;

  private GameResultIndexClickListener(GameResultCenterDialog dialog, String text, int index) {
    this.dialog = dialog;
    this.text = text;
    this.index = index;
  }

  /**
   * The constructor is private, so this factory is the only way to build one. Each view that needs
   * its own text and index gets its own instance.
   */
  public static View.OnClickListener create(GameResultCenterDialog dialog, String text, int index) {
    return new GameResultIndexClickListener(dialog, text, index);
  }

  @Override
  public void onClick(View view) {
    dialog.onMinNumClick(text, index, view);
  }
}
