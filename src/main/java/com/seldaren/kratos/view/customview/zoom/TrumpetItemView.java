package com.seldaren.kratos.view.customview.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** TODO-DOC */
public class TrumpetItemView extends RelativeLayout {
    public TrumpetItemView(Context context) {
        this(context, null);
    }

    public TrumpetItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrumpetItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
