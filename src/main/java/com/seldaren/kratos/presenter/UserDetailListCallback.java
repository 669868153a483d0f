/*
 * Binds a UserDetailInfo at creation; when the list request succeeds, it passes that info with the
 * response list to the presenter so both can be combined and rendered together.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

import java.util.List;

/**
 * Pairs the UserDetailInfo known at request time with the list result; unlike AlbumApplyCallback it
 * calls applyAlbumAndRender.
 */
final class UserDetailListCallback implements SuccessCallback {
  private final UserProfilePresenter presenter;
  private final UserDetailInfo info;

  private UserDetailListCallback(UserProfilePresenter presenter, UserDetailInfo info) {
    this.presenter = presenter;
    this.info = info;
  }

  public static SuccessCallback create(UserProfilePresenter presenter, UserDetailInfo info) {
    return new UserDetailListCallback(presenter, info);
  }

  @Override
  public void onSuccess(Object response) {
    // The List cast is unchecked, and the info used is the one captured at creation, not whatever
    // the presenter holds when the response arrives.
    presenter.applyAlbumAndRender(info, (List) response);
  }
}
