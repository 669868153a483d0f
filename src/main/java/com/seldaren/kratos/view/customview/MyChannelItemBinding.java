/*
 * Fills five view fields of a channel item view from a source via a Butter Knife Finder and clears
 * them in unbind; the constructor must run first, and unbind may run only once.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class MyChannelItemBinding<T extends MyChannelItemView> implements Unbinder {
    protected T target;

    public MyChannelItemBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.textviewNearby = finder.findRequiredViewAsType(source, R.id.textview_nearby, "field 'textviewNearby'", NormalTypeFaceTextView.class);
        target.textviewNearbyHint = finder.findRequiredViewAsType(source, R.id.textview_nearby_hint, "field 'textviewNearbyHint'", NormalTypeFaceTextView.class);
        // The name id is also bound by other item bindings in this package, so each item layout
        // must carry its own view with that id.
        target.nameView = finder.findRequiredViewAsType(source, R.id.name, "field 'nameView'", NormalTypeFaceTextView.class);
        target.arrowIcon = finder.findRequiredViewAsType(source, R.id.arrow_icon, "field 'arrowIcon'", ImageView.class);
        // Looked up untyped, so a separator of any View type passes.
        target.spitLine = finder.findRequiredView(source, R.id.spit_line, "field 'spitLine'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A repeated unbind ends here, because target was nulled the first time.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.textviewNearby = null;
        target.textviewNearbyHint = null;
        target.nameView = null;
        target.arrowIcon = null;
        target.spitLine = null;
        this.target = null;
    }
}
