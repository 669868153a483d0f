package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** TODO-DOC */
public class UpGradeNotifyView extends RelativeLayout {
    public UpGradeNotifyView(Context context) {
        this(context, null);
    }

    public UpGradeNotifyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpGradeNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
