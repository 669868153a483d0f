/*
 * Remembers a list position with the report fragment. On success, it calls onRelationChanged with
 * that position and the result cast to FollowResponse.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.FollowResponse;


final class ReportFollowPositionCallback implements SuccessCallback {
  private final ReportFragment fragment;

  /**
   * The position is fixed when the callback is created. For example, a callback made for 3 reports
   * 3 even if the list changes before the result arrives.
   */
  private final int position;

  private ReportFollowPositionCallback(ReportFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public void onSuccess(Object result) {
    // The result must be null or a FollowResponse, or the cast throws before the fragment is
    // called.
    fragment.onRelationChanged(position, (FollowResponse)result);
  }

  public static SuccessCallback create(ReportFragment fragment, int position) {
    return new ReportFollowPositionCallback(fragment, position);
  }

  private static SuccessCallback newInstance(ReportFragment fragment, int position) {
    return new ReportFollowPositionCallback(fragment, position);
  }
}
