/*
 * Forwards code, message and payload to CityEditFragment's static ignoreAddressResponse, with the
 * payload cast to the response Address type. It holds no state, so the one instance from
 * getInstance serves every request.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

final class CityEditAddressErrorCallback implements ApiResultCallback {
  private CityEditAddressErrorCallback() {
  }

  @Override
  public void onResult(DataClient.Code arg0, java.lang.String arg1, Object arg2) {
    CityEditFragment.ignoreAddressResponse(arg0, arg1, com.seldaren.kratos.data.api.response.Address.class.cast(arg2));
  }

  private static final CityEditAddressErrorCallback instance = new CityEditAddressErrorCallback();

  public static ApiResultCallback getInstance() {
    return instance;
  }
}
