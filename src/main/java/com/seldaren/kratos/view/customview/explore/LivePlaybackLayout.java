package com.seldaren.kratos.view.customview.explore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** TODO-DOC */
public class LivePlaybackLayout extends FrameLayout {
    public LivePlaybackLayout(Context context) {
        this(context, null);
    }

    public LivePlaybackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePlaybackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
