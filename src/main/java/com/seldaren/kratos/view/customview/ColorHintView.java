package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** TODO-DOC */
public class ColorHintView extends View {
    public ColorHintView(Context context) {
        this(context, null);
    }

    public ColorHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
