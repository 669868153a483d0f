/*
 * Captures a User at creation and, on click, calls the static
 * OtherUserProfileFragment.onFollowsOrFansClick with the fragment, that user and the clicked view.
 * Each create call yields a new listener, so separate listeners stay tied to their own User.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

import com.seldaren.kratos.data.api.response.User;


final class OtherUserProfileFragmentUserClickListener implements View.OnClickListener {
  private final OtherUserProfileFragment fragment;
  /**
   * Final, so the handler always receives the user given to create.
   */
  private final User user;

  private OtherUserProfileFragmentUserClickListener(OtherUserProfileFragment fragment, User user) {
    this.fragment = fragment;
    this.user = user;
  }

  @Override
  public void onClick(View view) {
    OtherUserProfileFragment.onFollowsOrFansClick(fragment, user, view);
  }

  public static View.OnClickListener create(OtherUserProfileFragment fragment, User user) {
    return new OtherUserProfileFragmentUserClickListener(fragment, user);
  }

  private static View.OnClickListener newInstance(OtherUserProfileFragment fragment, User user) {
    return new OtherUserProfileFragmentUserClickListener(fragment, user);
  }
}
