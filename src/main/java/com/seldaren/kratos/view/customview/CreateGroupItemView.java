package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** TODO-DOC */
public class CreateGroupItemView extends RelativeLayout {
    public CreateGroupItemView(Context context) {
        this(context, null);
    }

    public CreateGroupItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreateGroupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
