/*
 * Error-path callback bound to one ChatGroupCreatePresenter, which routes each result to the
 * static onFriendsLoadFailed.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.Map;

/**
 * Forwards code, message and Map result to the bound ChatGroupCreatePresenter; a non-Map result
 * throws ClassCastException.
 */
final class FriendsLoadFailureCallback implements ApiResultCallback {
   /**
    * Passed as the first argument on each call instead of being the receiver, because the method
    * it reaches is static.
    */
   private final ChatGroupCreatePresenter presenter;

   private FriendsLoadFailureCallback(ChatGroupCreatePresenter presenter) {
      this.presenter = presenter;
   }

   public static ApiResultCallback create(ChatGroupCreatePresenter presenter) {
      return new FriendsLoadFailureCallback(presenter);
   }

   @Override
   public void onResult(DataClient.Code code, String message, Object result) {
      ChatGroupCreatePresenter.onFriendsLoadFailed(this.presenter, code, message, (Map)result);
   }
}
