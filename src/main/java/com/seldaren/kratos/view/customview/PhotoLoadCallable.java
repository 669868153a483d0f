package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.request.LocalPhotoData;

/**
 * Wraps a photo and a target size as a raw Callable whose call runs the static
 * ChatSelectPhotoItemView.compressThumbnail with them and returns its result untyped, on whatever
 * thread invokes call.
 */
final class PhotoLoadCallable implements java.util.concurrent.Callable {

  private final LocalPhotoData photoData;

  private final int width;

  private final int height;

  private PhotoLoadCallable(LocalPhotoData photoData, int width, int height) {
    this.photoData = photoData;
    this.width = width;
    this.height = height;
  }

  public static java.util.concurrent.Callable create(
      LocalPhotoData photoData, int width, int height) {
    return new PhotoLoadCallable(photoData, width, height);
  }

  @Override
  public java.lang.Object call() throws Exception {
    // Any exception from the compression propagates out of call to its invoker.
    return ChatSelectPhotoItemView.compressThumbnail(photoData, width, height);
  }
}
