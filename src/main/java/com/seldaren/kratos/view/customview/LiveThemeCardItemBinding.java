/*
 * Binds four view fields of a live theme card item view to children of a source found through a
 * Butter Knife Finder, and clears them again in unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class LiveThemeCardItemBinding<T extends LiveThemeCardItemView> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required, so a layout lacking any of these ids fails here; the quoted string
     * describes the field for the Finder's error.
     */
    public LiveThemeCardItemBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.liveCover = finder.findRequiredViewAsType(source, R.id.live_cover, "field 'liveCover'", SimpleDraweeView.class);
        target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", NormalTypeFaceTextView.class);
        target.button = finder.findRequiredViewAsType(source, R.id.button, "field 'button'", NormalTypeFaceTextView.class);
        target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one leaves target null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.liveCover = null;
        target.name = null;
        target.button = null;
        target.contentLayout = null;
        // Dropping the reference also marks this binding as spent.
        this.target = null;
    }
}
