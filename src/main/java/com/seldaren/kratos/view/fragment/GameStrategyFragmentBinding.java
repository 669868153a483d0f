/*
 * Butter Knife view binding for GameStrategyFragment. The constructor finds two ImageViews by id
 * and stores them in the fragment, and unbind nulls both and releases the target. A second unbind
 * throws.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class GameStrategyFragmentBinding<T extends GameStrategyFragment> implements Unbinder {
  protected T target;

  public GameStrategyFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;
    // Fails when the id is missing or the view is not an ImageView.
    target.gameStrategy = finder.findRequiredViewAsType(source, R.id.iv_game_strategy, "field 'gameStrategy'", ImageView.class);
    target.ivStartGame = finder.findRequiredViewAsType(source, R.id.iv_start_game, "field 'ivStartGame'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.gameStrategy = null;
    target.ivStartGame = null;
    this.target = null;
  }
}
