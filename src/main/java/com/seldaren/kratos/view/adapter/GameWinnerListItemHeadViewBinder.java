/*
 * Binds the views of a head winner row to the fields of a GameWinnerListItemHeadView in the
 * ButterKnife style. The constructor looks up each view by id in source through the Finder and
 * assigns it to the target. unbind clears those fields and the stored target, so one binder serves
 * a single bind and unbind cycle.
 */
package com.seldaren.kratos.view.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class GameWinnerListItemHeadViewBinder<T extends GameWinnerItemAdapter.GameWinnerListItemHeadView> implements Unbinder {
    protected T target;

    public GameWinnerListItemHeadViewBinder(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so the layout must contain all eight ids.
        target.imgAvatar = finder.findRequiredViewAsType(source, R.id.item_avatar, "field 'imgAvatar'", SimpleDraweeView.class);
        target.name = finder.findRequiredViewAsType(source, R.id.item_title, "field 'name'", TextView.class);
        target.head_join = finder.findRequiredViewAsType(source, R.id.head_item_join, "field 'head_join'", TextView.class);
        target.num = finder.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.right = finder.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
        target.win = finder.findRequiredViewAsType(source, R.id.item_win, "field 'win'", TextView.class);
        target.itemUnit = finder.findRequiredViewAsType(source, R.id.item_unit, "field 'itemUnit'", TextView.class);
        target.winnerName = finder.findRequiredViewAsType(source, R.id.tv_winner_name, "field 'winnerName'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgAvatar = null;
        target.name = null;
        target.head_join = null;
        target.num = null;
        target.right = null;
        target.win = null;
        target.itemUnit = null;
        target.winnerName = null;

        this.target = null;
    }
}
