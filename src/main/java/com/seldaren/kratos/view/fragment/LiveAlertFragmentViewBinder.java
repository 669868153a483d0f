/*
 * Binds LiveAlertFragment's back view, title text and recycler view from a source and clears them
 * on unbind, which may run once.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class LiveAlertFragmentViewBinder<T extends LiveAlertFragment> implements Unbinder {
  protected T target;

  public LiveAlertFragmentViewBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Untyped lookup: any view with this id is accepted as the back control.
    target.backView = finder.findRequiredView(source, R.id.back_icon, "field 'backView'");
    target.titleView = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'titleView'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backView = null;
    target.titleView = null;
    target.recyclerView = null;

    this.target = null;
  }
}
