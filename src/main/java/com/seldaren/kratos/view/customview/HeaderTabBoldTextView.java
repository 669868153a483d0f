/*
 * A TextView that forces the default bold typeface and a fixed text size taken from a dimension
 * resource in raw pixels. Each constructor applies both after super, so any typeface or text size
 * set in XML attributes is overridden.
 */
package com.seldaren.kratos.view.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.seldaren.kratos.R;

public class HeaderTabBoldTextView extends TextView {
    public HeaderTabBoldTextView(Context context) {
        super(context);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.child_tab_name_size));
    }

    public HeaderTabBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.child_tab_name_size));
    }

    public HeaderTabBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.child_tab_name_size));
    }

    /**
     * This constructor needs API 21, since the four-argument TextView constructor only exists from
     * that level.
     */
    @TargetApi(21)
    public HeaderTabBoldTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.child_tab_name_size));
    }
}
