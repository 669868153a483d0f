/*
 * Result callback for the avatar upload-token request. It forwards the code, message and token
 * payload to the static ChatGroupCreatePresenter.onAvatarTokenFailed.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;


/**
 * Stateless shared instance; the result must be a String or null, or the cast throws
 * ClassCastException.
 */
final class AvatarTokenErrorCallback implements ApiResultCallback {
   /**
    * Created once at class load; since it holds no fields, one instance serves every request.
    */
   private static final AvatarTokenErrorCallback INSTANCE = new AvatarTokenErrorCallback();

   private AvatarTokenErrorCallback() {
   }

   public static ApiResultCallback getInstance() {
      return INSTANCE;
   }

   @Override
   public void onResult(DataClient.Code code, String message, Object result) {
      ChatGroupCreatePresenter.onAvatarTokenFailed(code, message, (String)result);
   }
}
