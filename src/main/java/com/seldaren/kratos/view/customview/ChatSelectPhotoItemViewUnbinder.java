/*
 * Binds the image view and selection icon of a ChatSelectPhotoItemView from a layout source at
 * construction, and unbind clears both references again; unbind can succeed only once per
 * instance.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class ChatSelectPhotoItemViewUnbinder<T extends com.seldaren.kratos.view.customview.ChatSelectPhotoItemView> implements Unbinder {
  protected T target;

  public ChatSelectPhotoItemViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The description string names the field in the failure raised when the id is absent or the
    // view is not a SimpleDraweeView.
    target.imageView = finder.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", SimpleDraweeView.class);
    target.selectStateIcon = finder.findRequiredView(source, R.id.select_state_icon, "field 'selectStateIcon'");
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.selectStateIcon = null;

    this.target = null;
  }
}
