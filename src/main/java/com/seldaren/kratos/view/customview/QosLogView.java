package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** TODO-DOC */
public class QosLogView extends TextView {
    public QosLogView(Context context) {
        this(context, null);
    }

    public QosLogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QosLogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
