/*
 * Adapts SuccessCallback for a SexEditFragment, so a successful save response is passed on to that
 * fragment's onSaveSuccess.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.SuccessCallback;

final class SexEditResponseCallback implements SuccessCallback {
  private final SexEditFragment fragment;

  private SexEditResponseCallback(SexEditFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The constructor is private, so callers build callbacks here. Each call returns a new callback
   * for the given fragment.
   */
  public static SuccessCallback create(SexEditFragment fragment) {
    return new SexEditResponseCallback(fragment);
  }

  private static SuccessCallback newInstance(SexEditFragment fragment) {
    return new SexEditResponseCallback(fragment);
  }

  /**
   * The Void cast accepts null; any other response object throws ClassCastException before
   * onSaveSuccess runs.
   */
  @Override public void onSuccess(Object response) {
    fragment.onSaveSuccess((Void) response);
  }
}
