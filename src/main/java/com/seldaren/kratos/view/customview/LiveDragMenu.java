package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** TODO-DOC */
public class LiveDragMenu extends FrameLayout {
    public LiveDragMenu(Context context) {
        this(context, null);
    }

    public LiveDragMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveDragMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
