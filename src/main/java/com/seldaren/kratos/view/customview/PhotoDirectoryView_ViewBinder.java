/*
 * Implements ButterKnife's ViewBinder for PhotoDirectoryView: bind builds a
 * PhotoDirectoryViewUnbinder for the target and source and returns it.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by name when PhotoDirectoryView calls ButterKnife.bind(this).
 */
public final class PhotoDirectoryView_ViewBinder implements ViewBinder<PhotoDirectoryView> {
  @Override
  public Unbinder bind(Finder finder, PhotoDirectoryView target, Object source) {
    return new PhotoDirectoryViewUnbinder<>(target, finder, source);
  }
}
