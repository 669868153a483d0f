/*
 * Click listener that passes every click, with the clicked view, to onItemClick of the
 * SessionDetailItemView it was created with.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class SessionDetailItemClickListener implements View.OnClickListener {
  private final SessionDetailItemView view;

  private SessionDetailItemClickListener(SessionDetailItemView view) {
    this.view = view;
  }

  public static View.OnClickListener create(SessionDetailItemView view) {
    return new SessionDetailItemClickListener(view);
  }

  @Override
  public void onClick(View clickedView) {
    view.onItemClick(clickedView);
  }
}
