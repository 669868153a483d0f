/*
 * Binds the views of a normal winner row to the fields of a GameWinnerListItemView in the
 * ButterKnife style. The constructor resolves each id in source through the Finder and stores the
 * view on the target. unbind nulls the same nine fields and drops the target, so a second call
 * throws.
 */
package com.seldaren.kratos.view.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class GameWinnerListItemViewBinder<T extends GameWinnerItemAdapter.GameWinnerListItemView> implements Unbinder {
    protected T target;

    public GameWinnerListItemViewBinder(T target, Finder finder, Object source) {
        this.target = target;

        // Every lookup is required: a missing id, or a view of another type, raises an exception
        // that names the field.
        target.imgAvatar = finder.findRequiredViewAsType(source, R.id.item_avatar, "field 'imgAvatar'", SimpleDraweeView.class);
        target.name = finder.findRequiredViewAsType(source, R.id.item_title, "field 'name'", TextView.class);
        target.join = finder.findRequiredViewAsType(source, R.id.item_join, "field 'join'", TextView.class);
        target.num = finder.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.right = finder.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
        target.itemNum = finder.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
        target.win = finder.findRequiredViewAsType(source, R.id.item_win, "field 'win'", TextView.class);
        // spitLine is held as a plain View, so it is looked up without a type check.
        target.spitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'spitLine'");
        target.itemUnit = finder.findRequiredViewAsType(source, R.id.item_unit, "field 'itemUnit'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgAvatar = null;
        target.name = null;
        target.join = null;
        target.num = null;
        target.right = null;
        target.itemNum = null;
        target.win = null;
        target.spitLine = null;
        target.itemUnit = null;

        this.target = null;
    }
}
