package com.seldaren.kratos.view.animation.game;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** TODO-DOC */
public class DropCoinView extends ImageView {
    public DropCoinView(Context context) {
        this(context, null);
    }

    public DropCoinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropCoinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
