package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** TODO-DOC */
public class SearchMusclemenItemView extends RelativeLayout {
    public SearchMusclemenItemView(Context context) {
        this(context, null);
    }

    public SearchMusclemenItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchMusclemenItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
