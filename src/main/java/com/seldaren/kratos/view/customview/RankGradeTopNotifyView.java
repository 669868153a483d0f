package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** TODO-DOC */
public class RankGradeTopNotifyView extends RelativeLayout {
    public RankGradeTopNotifyView(Context context) {
        this(context, null);
    }

    public RankGradeTopNotifyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankGradeTopNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
