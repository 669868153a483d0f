/*
 * Routes a click on the invite rule dialog's exit button to InviteRuleDialog.onExitClick, which
 * dismisses the dialog.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
  private final InviteRuleDialog dialog;

  private ExitClickListener(InviteRuleDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.onExitClick(view);
  }

  public static View.OnClickListener create(InviteRuleDialog dialog) {
    return new ExitClickListener(dialog);
  }
}
