/*
 * A stateless dialog-button listener that passes the dialog and the pressed button's which value
 * to the static LiveStoryEditFragment.onDialogConfirm. It holds no fragment, so instance() hands
 * out one shared object.
 */
package com.seldaren.kratos.view.fragment;

import android.content.DialogInterface;

final class LiveStoryEditDialogConfirmListener implements DialogInterface.OnClickListener {
  private LiveStoryEditDialogConfirmListener() {
  }

  private static final LiveStoryEditDialogConfirmListener INSTANCE = new LiveStoryEditDialogConfirmListener();

  @Override
  public void onClick(DialogInterface dialog, int which) {
    LiveStoryEditFragment.onDialogConfirm(dialog, which);
  }

  public static DialogInterface.OnClickListener instance() {
    return INSTANCE;
  }
}
