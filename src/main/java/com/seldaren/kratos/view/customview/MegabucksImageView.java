/*
 * Maps a numeric status to the view's alpha and selected state.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A light of the megabucks (fruit machine) board: status 1 shows it lit, 0 dark, and values
 * between dim it.
 */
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

    public void setViewStatus(float status) {
        // Status is clamped to 0..1 and mapped to alpha 0.3..1: 0 gives 0.3, 0.5 gives 0.65, and 1
        // or more gives 1; only 1 or more sets selected.
        setAlpha(0.3f + 0.7f * Math.max(0f, Math.min(1f, status)));
        setSelected(status >= 1f);
    }
}
