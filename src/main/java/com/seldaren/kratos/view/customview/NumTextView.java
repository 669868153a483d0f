/*
 * A TextView that, in each of its three constructors, swaps its typeface for the one
 * TypefaceUtil.getNumTypeface returns once the platform constructor has run.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.seldaren.kratos.util.TypefaceUtil;

/**
 * Because the typeface is set after super, it replaces whatever the XML attributes or style set.
 */
public class NumTextView extends TextView {

    public NumTextView(Context context) {
        super(context);
        this.setTypeface(TypefaceUtil.getNumTypeface());
    }

    public NumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(TypefaceUtil.getNumTypeface());
    }

    public NumTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setTypeface(TypefaceUtil.getNumTypeface());
    }

}
