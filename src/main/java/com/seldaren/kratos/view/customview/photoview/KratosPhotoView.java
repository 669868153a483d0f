package com.seldaren.kratos.view.customview.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** TODO-DOC */
public class KratosPhotoView extends ImageView {
    public KratosPhotoView(Context context) {
        this(context, null);
    }

    public KratosPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KratosPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
