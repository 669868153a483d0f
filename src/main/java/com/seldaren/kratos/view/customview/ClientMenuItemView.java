package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** TODO-DOC */
public class ClientMenuItemView extends LinearLayout {
    public ClientMenuItemView(Context context) {
        this(context, null);
    }

    public ClientMenuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClientMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
