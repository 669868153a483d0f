package com.seldaren.kratos.view.animation.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** TODO-DOC */
public class ExplosionView extends View {
    public ExplosionView(Context context) {
        this(context, null);
    }

    public ExplosionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExplosionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
