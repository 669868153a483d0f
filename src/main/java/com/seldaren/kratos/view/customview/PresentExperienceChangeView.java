package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** TODO-DOC */
public class PresentExperienceChangeView extends TextView {
    public PresentExperienceChangeView(Context context) {
        this(context, null);
    }

    public PresentExperienceChangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PresentExperienceChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
