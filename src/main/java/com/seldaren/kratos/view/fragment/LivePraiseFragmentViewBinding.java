/*
 * Binds the back icon, header title and recycler view of LivePraiseFragment's layout onto its
 * fields and clears them on unbind; each lookup is required, so a missing id makes construction
 * throw.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class LivePraiseFragmentViewBinding<T extends LivePraiseFragment> implements Unbinder {
  protected T target;

  public LivePraiseFragmentViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // backView is fetched without a class check, so any View under back_icon is accepted.
    target.backView = finder.findRequiredView(source, R.id.back_icon, "field 'backView'");
    target.titleView = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'titleView'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backView = null;
    target.titleView = null;
    target.recyclerView = null;

    this.target = null;
  }
}
