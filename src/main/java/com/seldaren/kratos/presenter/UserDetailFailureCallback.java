/*
 * Forwards every error result to the static UserProfilePresenter.onDetailFailure. The code and
 * message go through as they are and the data is cast to UserDetailInfo; null data arrives as
 * null, and any other type throws ClassCastException before the call.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserDetailInfo;


/**
 * Holds no state, so one instance is shared; it routes to UserProfilePresenter, not ChatPresenter
 * or ChatGroupCreatePresenter.
 */
final class UserDetailFailureCallback implements ApiResultCallback {
   private static final UserDetailFailureCallback INSTANCE = new UserDetailFailureCallback();

   private UserDetailFailureCallback() {
   }

   public static ApiResultCallback getInstance() {
      return INSTANCE;
   }

   @Override
   public void onResult(DataClient.Code code, String message, Object result) {
      UserProfilePresenter.onDetailFailure(code, message, (UserDetailInfo)result);
   }
}
