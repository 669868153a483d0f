package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** TODO-DOC */
public class StoryPraiseView extends View {
    public StoryPraiseView(Context context) {
        this(context, null);
    }

    public StoryPraiseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoryPraiseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
