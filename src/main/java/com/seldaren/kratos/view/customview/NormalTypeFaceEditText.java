/*
 * An EditText that, in each of its three constructors, replaces the typeface with the one
 * TypefaceUtil.getNormalTypeface returns, right after the platform constructor finishes.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.seldaren.kratos.util.TypefaceUtil;

/**
 * The typeface is set after super, so it overrides any typeface chosen by XML attributes, the
 * style or the theme during construction.
 */
public class NormalTypeFaceEditText extends EditText {

    public NormalTypeFaceEditText(Context context) {
        super(context);
        this.setTypeface(TypefaceUtil.getNormalTypeface());
    }

    public NormalTypeFaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(TypefaceUtil.getNormalTypeface());
    }

    public NormalTypeFaceEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setTypeface(TypefaceUtil.getNormalTypeface());
    }

}
