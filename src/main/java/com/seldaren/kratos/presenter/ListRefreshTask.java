package com.seldaren.kratos.presenter;

import java.util.List;

/**
 * Runs the presenter's handler with the list held by reference, as it stands when run.
 */
final class ListRefreshTask implements Runnable {
   private final List list;
   private final ChatPresenter presenter;

   private ListRefreshTask(ChatPresenter presenter, List list) {
      this.presenter = presenter;
      this.list = list;
   }

   public static Runnable create(ChatPresenter presenter, List list) {
      return new ListRefreshTask(presenter, list);
   }

   @Override
   public void run() {
      this.presenter.onPhotoDirectoriesRefreshed(this.list);
   }
}
