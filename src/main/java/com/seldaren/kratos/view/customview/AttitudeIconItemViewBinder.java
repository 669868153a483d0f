/*
 * Wires the single icon view of an AttitudeIconItemView from its layout source in the constructor
 * and clears it in unbind. Each binder can be unbound once only.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class AttitudeIconItemViewBinder<T extends AttitudeIconItemView> implements Unbinder {
  protected T target;

  public AttitudeIconItemViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.simpleDraweeView = finder.findRequiredViewAsType(source, R.id.icon_view, "field 'simpleDraweeView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once
    // per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeView = null;

    this.target = null;
  }
}
