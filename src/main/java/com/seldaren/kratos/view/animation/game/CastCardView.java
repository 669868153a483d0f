package com.seldaren.kratos.view.animation.game;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** TODO-DOC */
public class CastCardView extends FrameLayout {
    public CastCardView(Context context) {
        this(context, null);
    }

    public CastCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CastCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
