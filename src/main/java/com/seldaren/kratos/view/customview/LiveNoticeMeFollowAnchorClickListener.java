/*
 * Click listener holding one LiveNoticeMeFollowAnchorItemView and its
 * LiveNoticeMeFollowAnchorData; each click forwards the data and the clicked view to
 * onFollowClick. The data is fixed at creation, so each data item needs its own instance.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.LiveNoticeMeFollowAnchorData;

final class LiveNoticeMeFollowAnchorClickListener implements View.OnClickListener {
  private final LiveNoticeMeFollowAnchorItemView itemView;
  private final LiveNoticeMeFollowAnchorData anchorData;

  private LiveNoticeMeFollowAnchorClickListener(
      LiveNoticeMeFollowAnchorItemView itemView,
      LiveNoticeMeFollowAnchorData anchorData
  ) {
    this.itemView = itemView;
    this.anchorData = anchorData;
  }

  public static View.OnClickListener create(
      LiveNoticeMeFollowAnchorItemView itemView,
      LiveNoticeMeFollowAnchorData anchorData
  ) {
    return new LiveNoticeMeFollowAnchorClickListener(itemView, anchorData);
  }

  @Override
  public void onClick(View view) {
    itemView.onFollowClick(anchorData, view);
  }
}
