package com.seldaren.kratos.view.customview.zoom;

import android.content.Context;
import android.util.AttributeSet;

/** TODO-DOC */
public class PullToZoomScrollViewEx extends com.seldaren.kratos.view.customview.zoom.PullToZoomBase {
    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
