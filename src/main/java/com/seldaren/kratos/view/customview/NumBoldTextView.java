/*
 * A TextView drawn with TypefaceUtil.getNumTypeface and faux bold switched on in its Paint,
 * applied the same way in each of its three constructors.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.seldaren.kratos.util.TypefaceUtil;

public class NumBoldTextView extends TextView {

    public NumBoldTextView(Context context) {
        super(context);
        this.setTypeface(TypefaceUtil.getNumTypeface());
        // Faux bold thickens the strokes in the paint itself, so the text looks bold whether or
        // not the number typeface has a bold weight.
        getPaint().setFakeBoldText(true);
    }

    public NumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(TypefaceUtil.getNumTypeface());
        getPaint().setFakeBoldText(true);
    }

    public NumBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setTypeface(TypefaceUtil.getNumTypeface());
        getPaint().setFakeBoldText(true);
    }

}
