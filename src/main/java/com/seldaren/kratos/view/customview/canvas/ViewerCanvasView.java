package com.seldaren.kratos.view.customview.canvas;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** TODO-DOC */
public class ViewerCanvasView extends View {
    public ViewerCanvasView(Context context) {
        this(context, null);
    }

    public ViewerCanvasView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewerCanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
