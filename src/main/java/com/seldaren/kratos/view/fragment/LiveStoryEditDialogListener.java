/*
 * Forwards dialog button presses, with the dialog and its which value, to a
 * LiveStoryEditFragment's onDialogClick; because it keeps a fragment, each fragment needs its own
 * instance from create().
 */
package com.seldaren.kratos.view.fragment;

import android.content.DialogInterface;

final class LiveStoryEditDialogListener implements DialogInterface.OnClickListener {
  private final LiveStoryEditFragment fragment;

  private LiveStoryEditDialogListener(LiveStoryEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.onDialogClick(dialog, which);
  }

  public static DialogInterface.OnClickListener create(LiveStoryEditFragment fragment) {
    return new LiveStoryEditDialogListener(fragment);
  }
}
