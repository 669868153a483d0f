package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** TODO-DOC */
public class ShowFlipBirdButton extends RelativeLayout {
    public ShowFlipBirdButton(Context context) {
        this(context, null);
    }

    public ShowFlipBirdButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowFlipBirdButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
