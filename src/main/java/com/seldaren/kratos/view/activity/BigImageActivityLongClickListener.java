/*
 * Forwards a long click to BigImageActivity.PhotoAdapter.onPhotoLongClick. It supplies the
 * KratosPhotoView and position captured at creation together with the view the framework reports,
 * and returns that method's boolean, so the adapter decides whether the long click is consumed.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

import com.seldaren.kratos.view.customview.photoview.KratosPhotoView;

final class BigImageActivityLongClickListener implements View.OnLongClickListener {
  private final BigImageActivity.PhotoAdapter owner;

  private final KratosPhotoView view;

  private final int position;

  private BigImageActivityLongClickListener(BigImageActivity.PhotoAdapter owner, KratosPhotoView view, int position) {
    this.owner = owner;
    this.view = view;
    this.position = position;
  }

  @Override
  public boolean onLongClick(View view) {
    // this.view is the captured photo view; the bare view is the parameter delivered with the
    // event.
    return owner.onPhotoLongClick(this.view, position, view);
  }

  public static View.OnLongClickListener create(BigImageActivity.PhotoAdapter owner, KratosPhotoView view, int position) {
    return new BigImageActivityLongClickListener(owner, view, position);
  }

  private static View.OnLongClickListener newInstance(BigImageActivity.PhotoAdapter owner, KratosPhotoView view, int position) {
    return new BigImageActivityLongClickListener(owner, view, position);
  }
}
