/*
 * Success callback that keeps the fragment given to create and passes each result to that
 * fragment's saveAddress.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.SuccessCallback;

final class CityEditAddressCallback implements SuccessCallback {
  private final CityEditFragment fragment;

  private CityEditAddressCallback(CityEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Object arg0) {
    // The result is cast to the response Address type: Class.cast lets null through and throws
    // ClassCastException for any other type.
    fragment.saveAddress(com.seldaren.kratos.data.api.response.Address.class.cast(arg0));
  }

  public static SuccessCallback create(CityEditFragment fragment) {
    return new CityEditAddressCallback(fragment);
  }
}
