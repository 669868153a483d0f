package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.CreateGroupResult;


/**
 * Forwards the code and message along with the result; the result must be a CreateGroupResult or
 * null, else ClassCastException.
 */
final class CreateGroupCallback implements ApiResultCallback {
   private final ChatGroupCreatePresenter presenter;

   private CreateGroupCallback(ChatGroupCreatePresenter presenter) {
      this.presenter = presenter;
   }

   public static ApiResultCallback create(ChatGroupCreatePresenter presenter) {
      return new CreateGroupCallback(presenter);
   }

   @Override
   public void onResult(DataClient.Code code, String message, Object result) {
      ChatGroupCreatePresenter.onCreateGroupFailed(this.presenter, code, message, (CreateGroupResult)result);
   }
}
