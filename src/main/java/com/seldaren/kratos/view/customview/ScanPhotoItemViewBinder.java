/*
 * Butter Knife binder for ScanPhotoItemView: it looks up the item container, photo and select view
 * in the layout, stores them on the target, and nulls them on unbind.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class ScanPhotoItemViewBinder<T extends ScanPhotoItemView> implements Unbinder {
  protected T target;

  public ScanPhotoItemViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView keeps the plain View type, while scanPhoto is checked as a
    // SimpleDraweeView; a missing id throws during construction.
    target.scanPhotoItem = finder.findRequiredView(source, R.id.scan_photo_item, "field 'scanPhotoItem'");
    target.scanPhoto = finder.findRequiredViewAsType(source, R.id.scan_photo, "field 'scanPhoto'", SimpleDraweeView.class);
    target.selectView = finder.findRequiredView(source, R.id.select_view, "field 'selectView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scanPhotoItem = null;
    target.scanPhoto = null;
    target.selectView = null;

    this.target = null;
  }
}
