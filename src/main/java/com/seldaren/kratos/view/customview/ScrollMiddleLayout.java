/*
 * A LinearLayout subclass that adds no behaviour of its own; the shorter constructors chain to the
 * three-argument one, so creation from XML and from code end up the same.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The vertical layout in the middle of a profile page, between the header and the lists.
 */
public class ScrollMiddleLayout extends LinearLayout {
    public ScrollMiddleLayout(Context context) {
        this(context, null);
    }

    public ScrollMiddleLayout(Context context, AttributeSet attrs) {
        // Passing 0 as defStyleAttr applies no default style attribute beyond the given
        // attributes.
        this(context, attrs, 0);
    }

    public ScrollMiddleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
