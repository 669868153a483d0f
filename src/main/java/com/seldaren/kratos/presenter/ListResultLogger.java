/*
 * One shared instance forwards the code, the message and the List-cast response of a failed
 * request to the static UserProfilePresenter.onBannersFailure, and any handling of the failure is
 * decided there.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class ListResultLogger implements ApiResultCallback {
  private static final ListResultLogger INSTANCE = new ListResultLogger();

  private ListResultLogger() {
  }

  public static ApiResultCallback getInstance() {
    return INSTANCE;
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object response) {
    UserProfilePresenter.onBannersFailure(code, message, (List) response);
  }
}
