/*
 * Binds only the name text view of a GrayTextCenteredPinnedItemView, using the same id and type as
 * nameView in GrayPinnedItemViewBinding, and clears it on unbind.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class GrayTextCenteredPinnedItemViewBinding<T extends GrayTextCenteredPinnedItemView> implements Unbinder {
    protected T target;

    public GrayTextCenteredPinnedItemViewBinding(T t, Finder finder, Object obj) {
        this.target = t;
        t.nameView = finder.findRequiredViewAsType(obj, R.id.name, "field 'nameView'", NormalTypeFaceTextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T t = this.target;
        if (t == null) {
            // A null target means the binding was already cleared, so unbind runs only once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.nameView = null;
        this.target = null;
    }
}
