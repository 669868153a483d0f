/*
 * Butter Knife view binding for GameListCommonFragment. The constructor fills seven fragment
 * fields with views found by id in source: the list, its container, the header parts and a
 * placeholder. unbind nulls all seven and releases the target, and a binding can be unbound only
 * once.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class GameListCommonFragmentBinding<T extends GameListCommonFragment> implements Unbinder {
  protected T target;

  public GameListCommonFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;
    // Typed lookups fail when the view is missing or of the wrong class, naming the field in the
    // error.
    target.gameRecyclerview = finder.findRequiredViewAsType(source, R.id.game_recyclerview, "field 'gameRecyclerview'", RecyclerView.class);
    target.gameListContainer = finder.findRequiredViewAsType(source, R.id.game_list_container, "field 'gameListContainer'", RelativeLayout.class);
    target.headerView = finder.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", ViewGroup.class);
    target.imgBack = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'imgBack'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'tvTitle'", TextView.class);
    // findRequiredView returns a plain View, so this field and vPlaceHolder get no type check,
    // only a presence check.
    target.headerBackgroundView = finder.findRequiredView(source, R.id.header_background_view, "field 'headerBackgroundView'");
    target.vPlaceHolder = finder.findRequiredView(source, R.id.v_placeholder, "field 'vPlaceHolder'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind hits a null target and throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.gameRecyclerview = null;
    target.gameListContainer = null;
    target.headerView = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.headerBackgroundView = null;
    target.vPlaceHolder = null;
    // Dropping target keeps the binding from retaining the fragment after unbind.
    this.target = null;
  }
}
