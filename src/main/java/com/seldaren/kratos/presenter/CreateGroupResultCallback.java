package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.CreateGroupResult;


/**
 * Success-only path: receives just the result, unlike CreateGroupCallback, which also gets the
 * code and message.
 */
final class CreateGroupResultCallback implements SuccessCallback {
   private final ChatGroupCreatePresenter presenter;

   private CreateGroupResultCallback(ChatGroupCreatePresenter presenter) {
      this.presenter = presenter;
   }

   public static SuccessCallback create(ChatGroupCreatePresenter presenter) {
      return new CreateGroupResultCallback(presenter);
   }

   @Override
   public void onSuccess(Object result) {
      ChatGroupCreatePresenter.onGroupCreated(this.presenter, (CreateGroupResult)result);
   }
}
