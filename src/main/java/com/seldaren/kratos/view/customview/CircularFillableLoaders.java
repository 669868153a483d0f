package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** TODO-DOC */
public class CircularFillableLoaders extends ImageView {
    public CircularFillableLoaders(Context context) {
        this(context, null);
    }

    public CircularFillableLoaders(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularFillableLoaders(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
