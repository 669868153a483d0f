package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** TODO-DOC */
public class DoodleView1 extends View {
    public DoodleView1(Context context) {
        this(context, null);
    }

    public DoodleView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoodleView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
