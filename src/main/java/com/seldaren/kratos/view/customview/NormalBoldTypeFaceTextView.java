/*
 * A TextView whose typeface is replaced in each constructor by the one from
 * TypefaceUtil.getTypeface(), so views made from XML and from code get the same face.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.seldaren.kratos.util.TypefaceUtil;

public class NormalBoldTypeFaceTextView extends TextView {
    public NormalBoldTypeFaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super, so it overrides any typeface applied from XML attributes.
        setTypeface(TypefaceUtil.getTypeface());
    }

    public NormalBoldTypeFaceTextView(Context context, AttributeSet attrs) {

        super(context, attrs);
        setTypeface(TypefaceUtil.getTypeface());
    }

    public NormalBoldTypeFaceTextView(Context context) {
        super(context);
        setTypeface(TypefaceUtil.getTypeface());
    }
}
