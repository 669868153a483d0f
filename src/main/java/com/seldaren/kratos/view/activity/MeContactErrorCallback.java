/*
 * Adapts a static handler to ApiResultCallback: every result goes to
 * MeContactActivity.onContactsError with the code and message unchanged and the response cast to
 * MeContactsResponse. A response of another type makes the cast throw ClassCastException, while
 * null passes through.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.MeContactsResponse;

/**
 * Stateless, so one shared instance serves every call.
 */
final class MeContactErrorCallback implements ApiResultCallback {
  private static final MeContactErrorCallback INSTANCE = new MeContactErrorCallback();

  private MeContactErrorCallback() {
  }

  public static ApiResultCallback getInstance() {
    return INSTANCE;
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object response) {
    MeContactActivity.onContactsError(code, message, (MeContactsResponse) response);
  }
}
