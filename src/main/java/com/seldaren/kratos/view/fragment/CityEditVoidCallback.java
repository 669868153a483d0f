/*
 * Stateless success callback, shared through getInstance, that passes each result to
 * CityEditFragment's static ignoreVoidResult.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.SuccessCallback;

final class CityEditVoidCallback implements SuccessCallback {
  private CityEditVoidCallback() {
  }

  @Override
  public void onSuccess(Object arg0) {
    // Only null is expected, since Void has no ordinary instances; any other object throws
    // ClassCastException.
    CityEditFragment.ignoreVoidResult(java.lang.Void.class.cast(arg0));
  }

  private static final CityEditVoidCallback instance = new CityEditVoidCallback();

  public static SuccessCallback getInstance() {
    return instance;
  }
}
