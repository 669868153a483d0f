/*
 * Fills six view fields of a ChatImageDetailActivity from its layout when constructed and clears
 * them on unbind. Each id must be found, since findRequiredView fails when a view is missing.
 * unbind may run only once, because it nulls target and a second call throws
 * IllegalStateException.
 */
package com.seldaren.kratos.view.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.photoview.KratosPhotoView;

public class ChatImageDetailActivityUnbinder<T extends ChatImageDetailActivity> implements Unbinder {
  protected T target;

  public ChatImageDetailActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing or, for the
    // typed lookups, of another class.
    target.photoView = finder.findRequiredViewAsType(source, R.id.detail_photo_view, "field 'photoView'", KratosPhotoView.class);
    target.saveLayout = finder.findRequiredViewAsType(source, R.id.save_layout, "field 'saveLayout'", LinearLayout.class);
    target.savePhotoView = finder.findRequiredView(source, R.id.save_photo_view, "field 'savePhotoView'");
    target.cancelSaveView = finder.findRequiredView(source, R.id.cancel_save_view, "field 'cancelSaveView'");
    target.imageDetailLayout = finder.findRequiredViewAsType(source, R.id.image_detail_layout, "field 'imageDetailLayout'", RelativeLayout.class);
    target.bigImageBackground = finder.findRequiredView(source, R.id.big_image_background, "field 'bigImageBackground'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoView = null;
    target.saveLayout = null;
    target.savePhotoView = null;
    target.cancelSaveView = null;
    target.imageDetailLayout = null;
    target.bigImageBackground = null;

    this.target = null;
  }
}
