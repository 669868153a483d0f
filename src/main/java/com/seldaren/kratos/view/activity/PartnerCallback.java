/*
 * Stateless API result callback shared as one instance. It hands the code, message and response to
 * the static PartnerActivity.onPartnerError, casting the response to PartnerResposne.
 */
package com.seldaren.kratos.view.activity;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.PartnerResposne;

final class PartnerCallback implements ApiResultCallback {
  private static final PartnerCallback INSTANCE = new PartnerCallback();

  private PartnerCallback() {
  }

  public static ApiResultCallback getInstance() {
    return INSTANCE;
  }

  @Override
  public void onResult(DataClient.Code code, String message, Object response) {
    PartnerActivity.onPartnerError(code, message, (PartnerResposne) response);
  }
}
