/*
 * Binds the single liveCoverBg view of a LiveCoverFragment, which is looked up by id in source and
 * type-checked, and clears it again in unbind; a second unbind throws because target is already
 * null.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class LiveCoverFragmentBinding<T extends LiveCoverFragment> implements Unbinder {
  protected T target;

  public LiveCoverFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.liveCoverBg = finder.findRequiredViewAsType(source, R.id.live_cover_bg, "field 'liveCoverBg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.liveCoverBg = null;

    this.target = null;
  }
}
