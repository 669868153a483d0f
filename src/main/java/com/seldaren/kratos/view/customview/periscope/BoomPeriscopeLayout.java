package com.seldaren.kratos.view.customview.periscope;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** TODO-DOC */
public class BoomPeriscopeLayout extends RelativeLayout {
    public BoomPeriscopeLayout(Context context) {
        this(context, null);
    }

    public BoomPeriscopeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoomPeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
