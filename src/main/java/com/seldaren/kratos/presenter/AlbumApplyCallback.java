/*
 * Success callback that carries the presenter and the UserDetailInfo from request time. When the
 * album list arrives, it hands both to presenter.applyAlbum.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.UserDetailInfo;

import java.util.List;

/**
 * Same shape as UserDetailListCallback but calls applyAlbum instead of applyAlbumAndRender.
 */
final class AlbumApplyCallback implements SuccessCallback {
  private final UserProfilePresenter presenter;
  private final UserDetailInfo info;

  private AlbumApplyCallback(UserProfilePresenter presenter, UserDetailInfo info) {
    this.presenter = presenter;
    this.info = info;
  }

  /**
   * Returns a new instance per request, typed as the SuccessCallback interface.
   */
  public static SuccessCallback create(UserProfilePresenter presenter, UserDetailInfo info) {
    return new AlbumApplyCallback(presenter, info);
  }

  @Override
  public void onSuccess(Object response) {
    // Raw List cast: only the list itself is checked, not its elements.
    presenter.applyAlbum(info, (List) response);
  }
}
