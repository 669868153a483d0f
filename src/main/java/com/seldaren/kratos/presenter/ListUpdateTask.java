package com.seldaren.kratos.presenter;

import java.util.List;

/**
 * The list reference is stored as given, so changes made to it before run are what gets passed.
 */
final class ListUpdateTask implements Runnable {
   private final List list;
   private final ChatPresenter presenter;

   private ListUpdateTask(ChatPresenter presenter, List list) {
      this.presenter = presenter;
      this.list = list;
   }

   public static Runnable create(ChatPresenter presenter, List list) {
      return new ListUpdateTask(presenter, list);
   }

   @Override
   public void run() {
      this.presenter.showPackets(this.list);
   }
}
