/*
 * Helpers that search a view tree the way a person sees it: one finds a visible text view by its
 * exact text, the other finds the clickable ancestor of a view.
 */
package com.seldaren.kratos.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finding what a person sees on a screen: the shown view that holds a text. */
final class Screens {

    private Screens() {
    }

    /** The shown text view with exactly that text under root, or null. */
    static View withText(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree, so the search stops there.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Depth-first in child order; the first match is returned.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The nearest clickable view that holds the given one (itself included), or null. */
    static View clickable(View view) {
        // Walks up through the parents to the first clickable one, ending with null once the
        // parent is not a View, as above the root.
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }
}
