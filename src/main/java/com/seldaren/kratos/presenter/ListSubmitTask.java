package com.seldaren.kratos.presenter;

import java.util.List;

/**
 * Wraps saveUnreadMessagesInTransaction so it runs wherever this Runnable is executed, with the
 * list captured at creation.
 */
final class ListSubmitTask implements Runnable {
   private final List list;
   private final ChatPresenter presenter;

   private ListSubmitTask(ChatPresenter presenter, List list) {
      this.presenter = presenter;
      this.list = list;
   }

   public static Runnable create(ChatPresenter presenter, List list) {
      return new ListSubmitTask(presenter, list);
   }

   @Override
   public void run() {
      this.presenter.saveUnreadMessagesInTransaction(this.list);
   }
}
