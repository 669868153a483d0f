/*
 * View contract that shows PhotoDirectory entries and, in a separate call, LocalPhotoData photos
 * with their directory name and a hasMore flag; it also supplies a Context.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.request.LocalPhotoData;
import com.seldaren.kratos.data.lcoal.PhotoDirectory;

import java.util.List;

public interface PhotoPickerView extends BaseView {
  void showDirectories(List<PhotoDirectory> list);

  void showPhotos(List<LocalPhotoData> list, String dirName, boolean hasMore);

  Context getContext();
}
