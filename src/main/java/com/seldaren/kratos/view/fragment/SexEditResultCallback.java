/*
 * Shared stateless ApiResultCallback that passes the DataClient.Code, the String and the payload
 * of a result to the static SexEditFragment.onSaveError.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

final class SexEditResultCallback implements ApiResultCallback {

  private static final SexEditResultCallback INSTANCE = new SexEditResultCallback();

  private SexEditResultCallback() {}

  public static ApiResultCallback getInstance() {
    return INSTANCE;
  }

  @Override public void onResult(DataClient.Code p0, String p1, Object p2) {
    // The payload is cast to Void, so only null passes; any other object throws
    // ClassCastException.
    SexEditFragment.onSaveError(p0, p1, (Void) p2);
  }
}
