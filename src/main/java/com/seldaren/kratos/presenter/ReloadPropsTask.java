/*
 * Wraps one ChatPresenter in a Runnable, so its reloadProps call can be handed to a scheduler or
 * handler and runs on whichever thread later executes run.
 */
package com.seldaren.kratos.presenter;


/**
 * Defers reloadProps on the captured presenter until whoever receives this Runnable runs it.
 */
final class ReloadPropsTask implements Runnable {
   private final ChatPresenter presenter;

   private ReloadPropsTask(ChatPresenter presenter) {
      this.presenter = presenter;
   }

   public static Runnable create(ChatPresenter presenter) {
      return new ReloadPropsTask(presenter);
   }

   @Override
   public void run() {
      this.presenter.reloadProps();
   }
}
