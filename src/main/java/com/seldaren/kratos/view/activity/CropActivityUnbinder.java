/*
 * Looks up the crop view and the cancel and crop labels of a CropActivity once, when constructed,
 * and clears them on unbind. Binding and unbinding must pair one to one, since a second unbind
 * throws.
 */
package com.seldaren.kratos.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.edmodo.cropper.CropImageView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalBoldTypeFaceTextView;

public class CropActivityUnbinder<T extends CropActivity> implements Unbinder {
  protected T target;

  public CropActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at construction if the id is missing or the view has another class.
    target.cropImageView = finder.findRequiredViewAsType(source, R.id.crop_image_view, "field 'cropImageView'", CropImageView.class);
    target.cancel = finder.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", NormalBoldTypeFaceTextView.class);
    target.crop = finder.findRequiredViewAsType(source, R.id.crop, "field 'crop'", NormalBoldTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cropImageView = null;
    target.cancel = null;
    target.crop = null;

    this.target = null;
  }
}
