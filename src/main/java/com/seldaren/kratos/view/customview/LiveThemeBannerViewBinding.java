/*
 * Fills five fields of a LiveThemeBannerView from views found by id: one SimpleDraweeView, two
 * TextViews and two RelativeLayout containers. All five are cleared again in unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class LiveThemeBannerViewBinding<T extends LiveThemeBannerView> implements Unbinder {
  protected T target;

  public LiveThemeBannerViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws when game_header_cover is missing or is not a SimpleDraweeView; each later lookup
    // checks its own class the same way.
    target.gameHeaderCover = finder.findRequiredViewAsType(source, R.id.game_header_cover, "field 'gameHeaderCover'", SimpleDraweeView.class);
    target.allLivePlugin = finder.findRequiredViewAsType(source, R.id.all_live_plugin, "field 'allLivePlugin'", TextView.class);
    target.signInGetGameCoin = finder.findRequiredViewAsType(source, R.id.sign_in_get_game_coin, "field 'signInGetGameCoin'", TextView.class);
    target.signInGetGameCoinLayout = finder.findRequiredViewAsType(source, R.id.sign_in_get_game_coin_layout, "field 'signInGetGameCoinLayout'", RelativeLayout.class);
    target.desLayout = finder.findRequiredViewAsType(source, R.id.des_layout, "field 'desLayout'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Stops a repeat unbind, which would otherwise only null fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gameHeaderCover = null;
    target.allLivePlugin = null;
    target.signInGetGameCoin = null;
    target.signInGetGameCoinLayout = null;
    target.desLayout = null;

    // Nulling target last lets the check above catch any later call.
    this.target = null;
  }
}
