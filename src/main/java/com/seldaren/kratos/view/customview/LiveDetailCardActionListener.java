/*
 * Click listener that remembers one LiveDetailCardItemView and one LiveDetail and, on each click,
 * forwards both plus the clicked view to the card's onDeleteLayoutClick. Instances are made only
 * through create, which returns the plain View.OnClickListener type.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.LiveDetail;

final class LiveDetailCardActionListener implements View.OnClickListener {
  private final LiveDetailCardItemView detailCardView;
  private final LiveDetail detail;

  private LiveDetailCardActionListener(LiveDetailCardItemView detailCardView, LiveDetail detail) {
    this.detailCardView = detailCardView;
    this.detail = detail;
  }

  public static View.OnClickListener create(LiveDetailCardItemView detailCardView,
                                            LiveDetail detail) {
    return new LiveDetailCardActionListener(detailCardView, detail);
  }

  @Override
  public void onClick(View view) {
    detailCardView.onDeleteLayoutClick(detail, view);
  }
}
