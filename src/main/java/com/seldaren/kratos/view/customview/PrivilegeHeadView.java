package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** TODO-DOC */
public class PrivilegeHeadView extends RelativeLayout {
    public PrivilegeHeadView(Context context) {
        this(context, null);
    }

    public PrivilegeHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrivilegeHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
