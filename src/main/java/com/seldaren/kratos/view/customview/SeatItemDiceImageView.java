package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** TODO-DOC */
public class SeatItemDiceImageView extends ImageView {
    public SeatItemDiceImageView(Context context) {
        this(context, null);
    }

    public SeatItemDiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatItemDiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
