/*
 * Butter Knife view binding for GameListInLiveFragment. The constructor looks up the list and its
 * container by id and stores them in the fragment, and unbind nulls both fields and releases the
 * target. A second unbind throws.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class GameListInLiveFragmentBinding<T extends GameListInLiveFragment> implements Unbinder {
  protected T target;

  public GameListInLiveFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;
    // Throws when the view is missing or not a RecyclerView; the string names the field.
    target.gameRecyclerview = finder.findRequiredViewAsType(source, R.id.game_recyclerview, "field 'gameRecyclerview'", RecyclerView.class);
    target.gameListContainer = finder.findRequiredViewAsType(source, R.id.game_list_container, "field 'gameListContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.gameRecyclerview = null;
    target.gameListContainer = null;
    // Clearing target marks the binding as spent.
    this.target = null;
  }
}
