/*
 * Click listener that captures one PartnerResposne at creation. On each click it passes that same
 * response and the clicked view to PartnerActivity.onShareClick.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

import com.seldaren.kratos.data.api.response.PartnerResposne;

final class PartnerResponseClickListener implements View.OnClickListener {
  private final PartnerActivity activity;

  /**
   * This is fixed at construction, so a newer response needs a new listener.
   */
  private final PartnerResposne response;

  private PartnerResponseClickListener(PartnerActivity activity, PartnerResposne response) {
    this.activity = activity;
    this.response = response;
  }

  @Override
  public void onClick(View view) {
    activity.onShareClick(response, view);
  }

  public static View.OnClickListener of(PartnerActivity activity, PartnerResposne response) {
    return new PartnerResponseClickListener(activity, response);
  }
}
