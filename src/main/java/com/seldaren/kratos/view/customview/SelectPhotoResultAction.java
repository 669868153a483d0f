package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.request.LocalPhotoData;
import com.seldaren.kratos.util.BitmapUtils.ThumbnailResult;

/**
 * RxJava Action1 pairing a compressed thumbnail with the photo it was built for, then giving both
 * to the view's onThumbnailCompressed.
 */
final class SelectPhotoResultAction implements rx.functions.Action1 {

  private final ChatSelectPhotoItemView view;

  private final LocalPhotoData photoData;

  private SelectPhotoResultAction(ChatSelectPhotoItemView view,
      LocalPhotoData photoData) {
    this.view = view;
    this.photoData = photoData;
  }

  public static rx.functions.Action1 create(
      ChatSelectPhotoItemView view,
      LocalPhotoData photoData) {
    return new SelectPhotoResultAction(view,photoData);
  }

  @Override
  public void call(java.lang.Object result) {
    // Because Action1 is used raw, the value is cast here; anything other than a ThumbnailResult
    // throws ClassCastException before the view is called.
    view.onThumbnailCompressed(photoData,(ThumbnailResult) result);
  }
}
