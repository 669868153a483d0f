/*
 * Adapts SuccessCallback for an AvatarFragment: each success response is passed to that fragment's
 * updateMessageVisibility, so the fragment captured at creation decides what the response changes.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.PrivatePermissionResponse;

final class AvatarResponseCallback implements SuccessCallback {
  private final AvatarFragment fragment;

  private AvatarResponseCallback(AvatarFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * This is the only public way to build one, because the constructor is private. Each call
   * returns a new callback bound to the given fragment.
   */
  public static SuccessCallback create(AvatarFragment fragment) {
    return new AvatarResponseCallback(fragment);
  }

  private static SuccessCallback newInstance(AvatarFragment fragment) {
    return new AvatarResponseCallback(fragment);
  }

  /**
   * Unchecked cast: a response of another type throws ClassCastException before updateMessageVisibility runs;
   * null passes through.
   */
  @Override public void onSuccess(Object response) {
    fragment.updateMessageVisibility((PrivatePermissionResponse) response);
  }
}
