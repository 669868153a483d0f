package com.seldaren.kratos.presenter;

import java.util.List;

/**
 * The presenter and list are fixed at creation; run passes both unchanged to the presenter.
 */
final class ListApplyTask implements Runnable {
   private final List list;
   private final ChatPresenter presenter;

   private ListApplyTask(ChatPresenter presenter, List list) {
      this.presenter = presenter;
      this.list = list;
   }

   public static Runnable create(ChatPresenter presenter, List list) {
      return new ListApplyTask(presenter, list);
   }

   @Override
   public void run() {
      this.presenter.showPacketList(this.list);
   }
}
