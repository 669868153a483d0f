/*
 * Wraps ChatPresenter.refreshEmojiPackets in a Runnable for the presenter given to create, so a
 * handler or executor can run the refresh.
 */
package com.seldaren.kratos.presenter;


/**
 * Calls refreshEmojiPackets on the captured presenter each time run is invoked, not just once.
 */
final class RefreshEmojiPacketsTask implements Runnable {
   private final ChatPresenter presenter;

   private RefreshEmojiPacketsTask(ChatPresenter presenter) {
      this.presenter = presenter;
   }

   public static Runnable create(ChatPresenter presenter) {
      return new RefreshEmojiPacketsTask(presenter);
   }

   @Override
   public void run() {
      this.presenter.refreshEmojiPackets();
   }
}
