package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** TODO-DOC */
public class PreLiveProgressBar extends View {
    public PreLiveProgressBar(Context context) {
        this(context, null);
    }

    public PreLiveProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreLiveProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
