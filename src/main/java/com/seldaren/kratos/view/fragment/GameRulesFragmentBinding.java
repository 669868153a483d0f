/*
 * Butter Knife view binding for GameRulesFragment. The constructor looks up ten views by id in
 * source: the header, the cover image, the description and live-list texts, the live-list
 * RecyclerView, the content layout, the header background and the observable scroll view. Each
 * view is stored in a fragment field. unbind nulls every one of those fields and releases the
 * target, and a binding may be unbound only once.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.ObservableScrollView;

public class GameRulesFragmentBinding<T extends GameRulesFragment> implements Unbinder {
  protected T target;

  public GameRulesFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;
    // Each typed lookup fails when the id is absent or the view has another class, naming the
    // field in the message.
    target.btnBack = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'btnBack'", ImageView.class);
    target.tvHeaderTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'tvHeaderTitle'", TextView.class);
    target.gameCover = finder.findRequiredViewAsType(source, R.id.game_cover, "field 'gameCover'", SimpleDraweeView.class);
    target.gameDesTitle = finder.findRequiredViewAsType(source, R.id.game_des_title, "field 'gameDesTitle'", KratosTextView.class);
    target.gameDes = finder.findRequiredViewAsType(source, R.id.game_des, "field 'gameDes'", KratosTextView.class);
    target.gameLiveListTitle = finder.findRequiredViewAsType(source, R.id.game_live_list_title, "field 'gameLiveListTitle'", KratosTextView.class);
    target.gameLiveListRecyclerView = finder.findRequiredViewAsType(source, R.id.game_live_list_recyclerView, "field 'gameLiveListRecyclerView'", RecyclerView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    // findRequiredView returns a plain View, so only presence is checked for the header
    // background.
    target.headerBackgroundView = finder.findRequiredView(source, R.id.header_background_view, "field 'headerBackgroundView'");
    // scrollView must be an ObservableScrollView for the fragment to get scroll callbacks through
    // that custom class.
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice finds target null and throws IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.btnBack = null;
    target.tvHeaderTitle = null;
    target.gameCover = null;
    target.gameDesTitle = null;
    target.gameDes = null;
    target.gameLiveListTitle = null;
    target.gameLiveListRecyclerView = null;
    target.content = null;
    target.headerBackgroundView = null;
    target.scrollView = null;
    // Nulling target keeps the binding from holding the fragment after teardown.
    this.target = null;
  }
}
