package com.seldaren.kratos.view.customview.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** TODO-DOC */
public class PullToZoomBase extends LinearLayout {
    public PullToZoomBase(Context context) {
        this(context, null);
    }

    public PullToZoomBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToZoomBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
