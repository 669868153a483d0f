package com.seldaren.kratos.view.fragment;

import android.content.DialogInterface;

/**
 * Holds no state, so one shared instance serves every dialog. It calls the fragment's static
 * dismissDialog.
 */
final class EmojiDialogCancelClickListener implements DialogInterface.OnClickListener {
  private EmojiDialogCancelClickListener() {
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    EmojiListFragment.dismissDialog(dialog, which);
  }

  private static final EmojiDialogCancelClickListener instance = new EmojiDialogCancelClickListener();

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }
}
