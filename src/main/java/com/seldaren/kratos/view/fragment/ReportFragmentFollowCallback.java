/*
 * Delivers a successful follow request to the report fragment, carrying the follow flag captured
 * at creation so that onFollowSuccess knows which action the response belongs to.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.FollowResponse;


final class ReportFragmentFollowCallback implements SuccessCallback {
  private final ReportFragment fragment;

  private final boolean follow;

  private ReportFragmentFollowCallback(ReportFragment fragment, boolean follow) {
    this.fragment = fragment;
    this.follow = follow;
  }

  @Override
  public void onSuccess(Object response) {
    // The raw response is cast to FollowResponse, so any other response type fails here with a
    // ClassCastException.
    fragment.onFollowSuccess(follow, (FollowResponse)response);
  }

  public static SuccessCallback instantiate(ReportFragment fragment, boolean follow) {
    return new ReportFragmentFollowCallback(fragment, follow);
  }

  private static SuccessCallback newInstance(ReportFragment fragment, boolean follow) {
    return new ReportFragmentFollowCallback(fragment, follow);
  }
}
