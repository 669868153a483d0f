/*
 * Looks up the liveCover image and selectView layout of a LiveSelectCoverItemView by id, assigns
 * them to its fields, and nulls both in unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class LiveSelectCoverItemViewBinding<T extends LiveSelectCoverItemView> implements Unbinder {
  protected T target;

  public LiveSelectCoverItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a wrong widget class makes these calls throw, so the layout must contain
    // both views.
    target.liveCover = finder.findRequiredViewAsType(source, R.id.live_cover, "field 'liveCover'", SimpleDraweeView.class);
    target.selectView = finder.findRequiredViewAsType(source, R.id.select_view, "field 'selectView'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.liveCover = null;
    target.selectView = null;

    this.target = null;
  }
}
