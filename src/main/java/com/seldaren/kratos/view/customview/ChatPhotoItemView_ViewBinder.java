/*
 * Binds ChatPhotoItemView's annotated fields by returning a ChatPhotoItemViewUnbinder built from
 * the target, finder and source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatPhotoItemView_ViewBinder implements ViewBinder<ChatPhotoItemView> {
  @Override public Unbinder bind(Finder finder, ChatPhotoItemView target, Object source) {
    return new ChatPhotoItemViewUnbinder<>(target, finder, source);
  }
}
