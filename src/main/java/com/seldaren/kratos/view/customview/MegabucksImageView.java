package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** TODO-DOC */
public class MegabucksImageView extends ImageView {
    public MegabucksImageView(Context context) {
        this(context, null);
    }

    public MegabucksImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MegabucksImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
