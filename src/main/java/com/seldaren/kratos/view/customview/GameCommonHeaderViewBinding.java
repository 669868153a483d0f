/*
 * Looks up a game header's cover image, two text views and a relative layout in a source, stores
 * them on a GameCommonHeaderView, and sets them back to null on unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class GameCommonHeaderViewBinding<T extends GameCommonHeaderView> implements Unbinder {
    protected T target;

    /**
     * Lookups run in order and stop at the first missing or mistyped view, so fields assigned
     * before a failing lookup stay set on the target.
     */
    public GameCommonHeaderViewBinding(T t, Finder finder, Object obj) {
        this.target = t;
        t.gameHeaderCover = finder.findRequiredViewAsType(obj, R.id.game_header_cover, "field 'gameHeaderCover'", SimpleDraweeView.class);
        t.allLivePlugin = finder.findRequiredViewAsType(obj, R.id.all_live_plugin, "field 'allLivePlugin'", TextView.class);
        t.signInGetGameCoin = finder.findRequiredViewAsType(obj, R.id.sign_in_get_game_coin, "field 'signInGetGameCoin'", TextView.class);
        t.signInGetGameCoinLayout = finder.findRequiredViewAsType(obj, R.id.sign_in_get_game_coin_layout, "field 'signInGetGameCoinLayout'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T t = this.target;
        // A null target means a first unbind already cleared everything.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.gameHeaderCover = null;
        t.allLivePlugin = null;
        t.signInGetGameCoin = null;
        t.signInGetGameCoinLayout = null;
        this.target = null;
    }
}
