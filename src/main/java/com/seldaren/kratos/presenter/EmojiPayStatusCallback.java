/*
 * Binds a list, captured at creation, to a ChatPresenter. When a request succeeds,
 * syncEmojiPayStatus receives both that list and the list the request returned.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

/**
 * Pairs the list captured at creation with the list delivered on success, and hands both to the
 * presenter.
 */
final class EmojiPayStatusCallback implements SuccessCallback {
   private final List list;
   private final ChatPresenter presenter;

   private EmojiPayStatusCallback(ChatPresenter presenter, List list) {
      this.presenter = presenter;
      this.list = list;
   }

   public static SuccessCallback create(ChatPresenter presenter, List list) {
      return new EmojiPayStatusCallback(presenter, list);
   }

   @Override
   public void onSuccess(Object result) {
      // The result is cast to List, so any other result type throws ClassCastException.
      this.presenter.syncEmojiPayStatus(this.list, (List)result);
   }
}
