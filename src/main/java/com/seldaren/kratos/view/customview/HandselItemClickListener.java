/*
 * Click listener that holds both a HandselListItemView and a HandselUser. On click it passes that
 * user and the clicked view to the item view's onAvatarClicked. Each listener is tied to the one
 * user fixed when create was called, so a row shown for a different user needs a new listener.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.HandselUser;

final class HandselItemClickListener implements View.OnClickListener {
  private final HandselListItemView itemView ;
  private final HandselUser handselUser;

  private HandselItemClickListener(HandselListItemView handselItemView,HandselUser handselUser){
  this.itemView = handselItemView;
  this.handselUser = handselUser;
}


  public static View.OnClickListener  create(HandselListItemView handselItemView,HandselUser handselUser){
    return new HandselItemClickListener(handselItemView,handselUser);
  }

  private static View.OnClickListener  newInstance(HandselListItemView handselItemView,HandselUser handselUser){
    return new HandselItemClickListener(handselItemView,handselUser);
  }

  @Override public void onClick(View view) {
    itemView.onAvatarClicked(handselUser, view);
  }
}
