package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** TODO-DOC */
public class FramesImageView extends ImageView {
    public FramesImageView(Context context) {
        this(context, null);
    }

    public FramesImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FramesImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
