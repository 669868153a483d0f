/*
 * Stateless singleton ApiResultCallback for a BaseResponse request that sends code, message and
 * response straight to the static SearchMusclemenItemView.onRequestError.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.BaseResponse;

final class SearchMusclemenErrorCallback implements ApiResultCallback<BaseResponse> {
  private static final SearchMusclemenErrorCallback INSTANCE = new SearchMusclemenErrorCallback();

  private SearchMusclemenErrorCallback() { }

  @Override
  public void onResult(DataClient.Code code, String message, BaseResponse response) {
    // Static target, so no item view or user is tied to this callback.
    SearchMusclemenItemView.onRequestError(code,message,response);
  }

  public static ApiResultCallback<BaseResponse> getInstance() {
    return INSTANCE;
  }
}
