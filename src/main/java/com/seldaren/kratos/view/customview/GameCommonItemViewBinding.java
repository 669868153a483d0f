/*
 * Looks up a game item's icon, description text and name text in a source, stores them on a
 * GameCommonItemView, and clears all three on unbind.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class GameCommonItemViewBinding<T extends GameCommonItemView> implements Unbinder {
    protected T target;

    public GameCommonItemViewBinding(T t, Finder finder, Object obj) {
        this.target = t;
        t.imgGameIcon = finder.findRequiredViewAsType(obj, R.id.game_icon, "field 'imgGameIcon'", SimpleDraweeView.class);
        // Both text fields must be NormalTypeFaceTextView. A plain TextView under game_des or
        // game_name fails the lookup.
        t.tvGameDes = finder.findRequiredViewAsType(obj, R.id.game_des, "field 'tvGameDes'", NormalTypeFaceTextView.class);
        t.tvGameName = finder.findRequiredViewAsType(obj, R.id.game_name, "field 'tvGameName'", NormalTypeFaceTextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T t = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.imgGameIcon = null;
        t.tvGameDes = null;
        t.tvGameName = null;
        this.target = null;
    }
}
