package com.seldaren.kratos.presenter;


/**
 * Calls refreshEmojiPackets on the captured presenter each time run is invoked, not just once.
 */
final class PresenterUpdateTask implements Runnable {
   private final ChatPresenter presenter;

   private PresenterUpdateTask(ChatPresenter presenter) {
      this.presenter = presenter;
   }

   public static Runnable create(ChatPresenter presenter) {
      return new PresenterUpdateTask(presenter);
   }

   @Override
   public void run() {
      this.presenter.refreshEmojiPackets();
   }
}
