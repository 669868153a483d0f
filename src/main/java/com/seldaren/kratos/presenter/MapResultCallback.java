package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.Map;

/**
 * Forwards code, message and result to the bound presenter; the result must be a Map or null, else
 * ClassCastException.
 */
final class MapResultCallback implements ApiResultCallback {
   private final ChatPresenter presenter;

   private MapResultCallback(ChatPresenter presenter) {
      this.presenter = presenter;
   }

   public static ApiResultCallback create(ChatPresenter presenter) {
      return new MapResultCallback(presenter);
   }

   @Override
   public void onResult(DataClient.Code code, String message, Object result) {
      this.presenter.onGroupUnreadFailed(code, message, (Map)result);
   }
}
