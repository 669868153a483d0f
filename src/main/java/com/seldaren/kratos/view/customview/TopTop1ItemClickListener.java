/*
 * Click listener for the top-ranked entry: a tap calls TopTop1ItemView.openProfile with the
 * TopUser captured at creation and the clicked view.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.TopUser;

final class TopTop1ItemClickListener implements View.OnClickListener {
  private final TopTop1ItemView view;

  private final TopUser user;

  private TopTop1ItemClickListener(TopTop1ItemView view, TopUser user) {
    this.view = view;
    this.user = user;
  }

  public static View.OnClickListener of(TopTop1ItemView view, TopUser user) {
    return create(view, user);
  }

  private static View.OnClickListener create(TopTop1ItemView view, TopUser user) {
    return new TopTop1ItemClickListener(view, user);
  }

  @Override
  public void onClick(View v) {
    // The user is fixed for each listener, so a rebound row needs a new listener.
    this.view.openProfile(this.user, v);
  }
}
