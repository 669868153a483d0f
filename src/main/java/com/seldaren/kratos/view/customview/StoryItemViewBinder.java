/*
 * Binds the SimpleDraweeView with id card_view in source to target's careView field; unbind nulls
 * it and drops target, so it must not be called twice.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class StoryItemViewBinder<T extends StoryItemView> implements Unbinder {
  protected T target;

  public StoryItemViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // The field name careView and the id card_view differ; the lookup goes only by the id.
    target.careView = finder.findRequiredViewAsType(source, R.id.card_view, "field 'careView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.careView = null;

    this.target = null;
  }
}
