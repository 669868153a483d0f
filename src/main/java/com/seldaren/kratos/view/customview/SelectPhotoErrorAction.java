package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.request.LocalPhotoData;

/**
 * RxJava Action1 for the error path: it passes the photo it was built with and the received error
 * to the view's onThumbnailError.
 */
final class SelectPhotoErrorAction implements rx.functions.Action1 {

  private final ChatSelectPhotoItemView view;

  private final LocalPhotoData photoData;

  private SelectPhotoErrorAction(ChatSelectPhotoItemView view,
      LocalPhotoData photoData) {
    this.view = view;
    this.photoData = photoData;
  }

  public static rx.functions.Action1 create(
      ChatSelectPhotoItemView view,
      LocalPhotoData photoData) {
    return new SelectPhotoErrorAction(view,photoData);
  }

  @Override
  public void call(java.lang.Object throwable) {
    // The raw Action1 type means the argument arrives as Object; a value that is not a Throwable
    // fails here with ClassCastException.
    view.onThumbnailError(photoData,(java.lang.Throwable) throwable);
  }
}
