/*
 * Click listener bound to one LiveDetailCardItemView and one LiveDetail; each click calls the
 * card's onSelectIconClick with that detail and the clicked view. It has the same shape as the
 * delete-layout listener and differs only in which card method it calls.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.LiveDetail;

final class LiveDetailCardOpenListener implements View.OnClickListener {
  private final LiveDetailCardItemView detailCardView;
  private final LiveDetail detail;

  private LiveDetailCardOpenListener(LiveDetailCardItemView detailCardView, LiveDetail detail) {
    this.detailCardView = detailCardView;
    this.detail = detail;
  }

  public static View.OnClickListener create(LiveDetailCardItemView detailCardView,
                                            LiveDetail detail) {
    return new LiveDetailCardOpenListener(detailCardView, detail);
  }

  @Override
  public void onClick(View view) {
    detailCardView.onSelectIconClick(detail, view);
  }
}
