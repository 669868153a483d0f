/*
 * Looks up the fragment's RecyclerView in the given source through Butter Knife's Finder at
 * construction and clears that field again on unbind.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class GameWinnerListFragmentViewBinding<T extends GameWinnerListFragment> implements Unbinder {
  protected T target;

  public GameWinnerListFragmentViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView; the quoted field name goes
    // into that error message.
    target.gameWinnerListRecyclerView = finder.findRequiredViewAsType(source, R.id.game_winner_list_recycler_view, "field 'gameWinnerListRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gameWinnerListRecyclerView = null;

    this.target = null;
  }
}
