/*
 * Holds the view references of a musclemen list item: the constructor looks up six children of the
 * source through a Finder and stores them on the target, and unbind clears the same six fields and
 * its own target reference.
 */
package com.seldaren.kratos.view.customview;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class MusclemenItemBinding<T extends MusclemenItemView> implements Unbinder {
    protected T target;

    public MusclemenItemBinding(T target, Finder finder, Object source) {
        this.target = target;
        // The ids do not follow the field names: icon maps to avatars_image_view, and title,
        // detail and delete map to name, last_message and black_delete.
        target.itemIcon = finder.findRequiredViewAsType(source, R.id.avatars_image_view, "field 'itemIcon'", SimpleDraweeView.class);
        target.itemTitleHeader = finder.findRequiredViewAsType(source, R.id.name, "field 'itemTitleHeader'", NormalTypeFaceTextView.class);
        target.itemDetail = finder.findRequiredViewAsType(source, R.id.last_message, "field 'itemDetail'", NormalTypeFaceTextView.class);
        target.tvDelete = finder.findRequiredViewAsType(source, R.id.black_delete, "field 'tvDelete'", NormalTypeFaceTextView.class);
        // Fetched with findRequiredView and no type, so a separator of any View type satisfies it.
        target.spitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'spitLine'");
        target.itemContainer = finder.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Thrown on a second unbind, since target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.itemIcon = null;
        target.itemTitleHeader = null;
        target.itemDetail = null;
        target.tvDelete = null;
        target.spitLine = null;
        target.itemContainer = null;
        this.target = null;
    }
}
