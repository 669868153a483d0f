/*
 * Looks up a name text view, the view under R.id.line and an item layout in a source, stores them
 * on a GrayPinnedItemView, and clears them on unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class GrayPinnedItemViewBinding<T extends GrayPinnedItemView> implements Unbinder {
    protected T target;

    public GrayPinnedItemViewBinding(T t, Finder finder, Object obj) {
        this.target = t;
        t.nameView = finder.findRequiredViewAsType(obj, R.id.name, "field 'nameView'", NormalTypeFaceTextView.class);
        // line is found without a type check, so any View class under that id is accepted.
        t.line = finder.findRequiredView(obj, R.id.line, "field 'line'");
        t.item = finder.findRequiredViewAsType(obj, R.id.item, "field 'item'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T t = this.target;
        if (t == null) {
            // A second unbind throws here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.nameView = null;
        t.line = null;
        t.item = null;
        this.target = null;
    }
}
