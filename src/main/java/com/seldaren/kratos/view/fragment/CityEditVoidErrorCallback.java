/*
 * Stateless error-path callback, shared through getInstance, that hands code, message and payload
 * to CityEditFragment's static ignoreVoidResponse.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

final class CityEditVoidErrorCallback implements ApiResultCallback {
  private CityEditVoidErrorCallback() {
  }

  @Override
  public void onResult(DataClient.Code arg0, java.lang.String arg1, Object arg2) {
    // The payload cast accepts only null; a non-null object throws ClassCastException.
    CityEditFragment.ignoreVoidResponse(arg0, arg1, java.lang.Void.class.cast(arg2));
  }

  private static final CityEditVoidErrorCallback instance = new CityEditVoidErrorCallback();

  public static ApiResultCallback getInstance() {
    return instance;
  }
}
