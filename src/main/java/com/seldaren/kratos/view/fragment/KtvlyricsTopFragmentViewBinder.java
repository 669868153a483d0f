/*
 * Binds KtvlyricsTopFragment's single recycler view from the source and clears it on unbind; the
 * lookup fails if the view is missing or is not a RecyclerView.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class KtvlyricsTopFragmentViewBinder<T extends KtvlyricsTopFragment> implements Unbinder {
  protected T target;

  public KtvlyricsTopFragmentViewBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is cleared, any further unbind throws, so each binder is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
