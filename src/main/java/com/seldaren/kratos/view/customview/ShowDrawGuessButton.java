package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** TODO-DOC */
public class ShowDrawGuessButton extends ImageView {
    public ShowDrawGuessButton(Context context) {
        this(context, null);
    }

    public ShowDrawGuessButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowDrawGuessButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
