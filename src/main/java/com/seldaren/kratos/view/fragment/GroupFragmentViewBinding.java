/*
 * Binds the GroupFragment's RecyclerView by id through Butter Knife's Finder when constructed and
 * nulls it on unbind.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class GroupFragmentViewBinding<T extends GroupFragment> implements Unbinder {
  protected T target;

  public GroupFragmentViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if group_recyclerview is missing from source or is not a RecyclerView.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.group_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works once; target is cleared below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
