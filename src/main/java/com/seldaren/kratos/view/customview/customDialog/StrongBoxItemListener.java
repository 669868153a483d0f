/*
 * Relays each option chosen in a StrongBoxOptionAdapter to UserAccessStrongBoxDialog.addAmount,
 * passing the position and the long item value through unchanged; the listener keeps only its
 * dialog reference.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.view.adapter.StrongBoxOptionAdapter;

final class StrongBoxItemListener implements StrongBoxOptionAdapter.OptionSelectListener {
  private final UserAccessStrongBoxDialog dialog;

  private StrongBoxItemListener(UserAccessStrongBoxDialog dialog) {
    this.dialog = dialog;
  }

  public static StrongBoxOptionAdapter.OptionSelectListener create(UserAccessStrongBoxDialog dialog
  ) {
    return new StrongBoxItemListener(dialog);
  }

  @Override
  public void onOptionSelected(int position, long item) {
    dialog.addAmount(position, item);
  }
}
