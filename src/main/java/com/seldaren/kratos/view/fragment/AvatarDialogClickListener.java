/*
 * Wraps an AvatarFragment as a dialog button listener with no logic of its own; outside this
 * class, create is the only way to build one.
 */
package com.seldaren.kratos.view.fragment;

import android.content.DialogInterface;

/**
 * Dialog listener for AvatarFragment that forwards the dialog and which to
 * AvatarFragment.onDialogButtonClick.
 */
final class AvatarDialogClickListener implements DialogInterface.OnClickListener {
  /**
   * Held strongly, so a dialog that keeps this listener also keeps the fragment reachable.
   */
  private final AvatarFragment fragment;

  private AvatarDialogClickListener(AvatarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    fragment.onDialogButtonClick(dialogInterface, which);
  }

  public static DialogInterface.OnClickListener create(AvatarFragment fragment) {
    return new AvatarDialogClickListener(fragment);
  }

  private static DialogInterface.OnClickListener newInstance(AvatarFragment fragment) {
    return new AvatarDialogClickListener(fragment);
  }
}
