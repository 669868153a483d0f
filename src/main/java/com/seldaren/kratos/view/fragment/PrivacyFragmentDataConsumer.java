/*
 * Delivers a successful API result to the fragment's showPrivacyUrl after casting it to
 * PrivacyData.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.PrivacyData;

final class PrivacyFragmentDataConsumer implements SuccessCallback {
  private final PrivacyFragment fragment;

  private PrivacyFragmentDataConsumer(PrivacyFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(Object data) {
    // Data of any other type throws ClassCastException here. A null result passes the cast and
    // reaches showPrivacyUrl as null.
    fragment.showPrivacyUrl((PrivacyData) data);
  }

  public static SuccessCallback create(PrivacyFragment fragment) {
    return new PrivacyFragmentDataConsumer(fragment);
  }

  private static SuccessCallback createPrivate(PrivacyFragment fragment) {
    return new PrivacyFragmentDataConsumer(fragment);
  }
}
