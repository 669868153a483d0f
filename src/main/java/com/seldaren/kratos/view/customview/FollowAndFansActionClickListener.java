/*
 * Captures an item view, a text value and a User when created. On click it calls the view's
 * onActionClick with those three values plus the clicked View. The fields are final, so a listener
 * always targets the user it was built with, and a different user needs a new listener.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.User;


final class FollowAndFansActionClickListener implements View.OnClickListener {
  private final FollowAndFansItemView view;

  private final String text;

  private final User user;

  private FollowAndFansActionClickListener(FollowAndFansItemView view, String text,
      User user) {
    this.view = view;
    this.text = text;
    this.user = user;
  }

  public static View.OnClickListener create(FollowAndFansItemView view, String text,
      User user) {
    return new FollowAndFansActionClickListener(view, text, user);
  }

  private static View.OnClickListener createCopy(FollowAndFansItemView view, String text,
      User user) {
    return new FollowAndFansActionClickListener(view, text, user);
  }

  @Override
  public void onClick(final View v) {
    // Arguments go in the order text, user, clicked view.
    view.onActionClick(text, user, v);
  }
}
