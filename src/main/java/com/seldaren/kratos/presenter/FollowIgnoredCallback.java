/*
 * Error-path adapter that hands an API result's code, message and result straight to the static
 * ChatPresenter.onFollowIgnored, so no presenter instance is needed to handle a follow-ignore
 * outcome.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.FollowResponse;


/**
 * Holds no state, so every caller shares one instance.
 */
final class FollowIgnoredCallback implements ApiResultCallback {
   /**
    * Created eagerly when the class loads; getInstance always returns this same object.
    */
   private static final FollowIgnoredCallback INSTANCE = new FollowIgnoredCallback();

   private FollowIgnoredCallback() {
   }

   public static ApiResultCallback getInstance() {
      return INSTANCE;
   }

   @Override
   public void onResult(DataClient.Code code, String message, Object result) {
      // Any result other than null or a FollowResponse throws ClassCastException here.
      ChatPresenter.onFollowIgnored(code, message, (FollowResponse)result);
   }
}
