package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** TODO-DOC */
public class SeatItemView extends RelativeLayout {
    public SeatItemView(Context context) {
        this(context, null);
    }

    public SeatItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
