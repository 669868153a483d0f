package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** TODO-DOC */
public class SeatAvatarImageView extends ImageView {
    public SeatAvatarImageView(Context context) {
        this(context, null);
    }

    public SeatAvatarImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatAvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
