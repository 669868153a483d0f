/*
 * setWidth writes the new size into the view's existing LayoutParams and hands them back through
 * setLayoutParams, which is what requests the new layout.
 */
package com.seldaren.kratos.view.animation.wrapper;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives a view a "width" property an ObjectAnimator can animate: setting it changes the view's
 * layout width.
 */
public class ViewWidthTarget {
    private final View view;

    public ViewWidthTarget(View view) {
        this.view = view;
    }

    public int getWidth() {
        // Reads the layout value rather than a measured size, so it can be MATCH_PARENT (-1) or
        // WRAP_CONTENT (-2) instead of pixels.
        return view.getLayoutParams().width;
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }
}
