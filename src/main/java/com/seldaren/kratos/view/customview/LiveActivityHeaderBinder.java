/*
 * Binds the cover image and title of a LiveActivityHeaderView by id and clears both on unbind.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class LiveActivityHeaderBinder<T extends LiveActivityHeaderView> implements Unbinder {
  protected T target;

  public LiveActivityHeaderBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.activityCover = finder.findRequiredViewAsType(source, R.id.activity_cover, "field 'activityCover'", SimpleDraweeView.class);
    // The title is checked against NormalTypeFaceTextView, so a plain TextView at
    // R.id.activity_title would fail the type check.
    target.activityTitle = finder.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityCover = null;
    target.activityTitle = null;

    this.target = null;
  }
}
