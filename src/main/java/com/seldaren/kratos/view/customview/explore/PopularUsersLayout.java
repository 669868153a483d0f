package com.seldaren.kratos.view.customview.explore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** TODO-DOC */
public class PopularUsersLayout extends FrameLayout {
    public PopularUsersLayout(Context context) {
        this(context, null);
    }

    public PopularUsersLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopularUsersLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
