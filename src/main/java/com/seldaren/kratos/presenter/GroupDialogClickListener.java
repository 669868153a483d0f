package com.seldaren.kratos.presenter;

import android.content.DialogInterface;

import com.seldaren.kratos.data.api.response.Group;


/**
 * Ties a dialog click to the group chosen when the listener was built; dialog and which pass
 * through unchanged to the presenter.
 */
final class GroupDialogClickListener implements DialogInterface.OnClickListener {
   private final Group group;
   private final ChatGroupCreatePresenter presenter;

   private GroupDialogClickListener(ChatGroupCreatePresenter presenter, Group group) {
      this.presenter = presenter;
      this.group = group;
   }

   public static DialogInterface.OnClickListener create(ChatGroupCreatePresenter presenter, Group group) {
      return new GroupDialogClickListener(presenter, group);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      ChatGroupCreatePresenter.openExistingGroup(this.presenter, this.group, dialog, which);
   }
}
