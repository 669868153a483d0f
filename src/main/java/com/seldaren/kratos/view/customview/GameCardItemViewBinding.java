/*
 * Looks up a game card's icon, name text, card container and state text in a source, stores them
 * on a GameCardItemView, and sets them back to null on unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class GameCardItemViewBinding<T extends GameCardItemView> implements Unbinder {
    protected T target;

    public GameCardItemViewBinding(T t, Finder finder, Object obj) {
        this.target = t;
        t.imgGameIcon = finder.findRequiredViewAsType(obj, R.id.game_icon, "field 'imgGameIcon'", SimpleDraweeView.class);
        // tvGameName must be a NormalTypeFaceTextView, while textviewUseState accepts any
        // TextView. A view of the wrong class under either id fails the lookup.
        t.tvGameName = finder.findRequiredViewAsType(obj, R.id.game_name, "field 'tvGameName'", NormalTypeFaceTextView.class);
        // cardView must be a LinearLayout, not just any ViewGroup.
        t.cardView = finder.findRequiredViewAsType(obj, R.id.card_view, "field 'cardView'", LinearLayout.class);
        t.textviewUseState = finder.findRequiredViewAsType(obj, R.id.textview_use_state, "field 'textviewUseState'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T t = this.target;
        // A null target means unbind already ran once.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.imgGameIcon = null;
        t.tvGameName = null;
        t.cardView = null;
        t.textviewUseState = null;
        this.target = null;
    }
}
