/*
 * Forwards clicks to the static PopImageView.handleClick. Since no per-view state is held,
 * create() always returns the one shared instance.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class PopImageViewClickListener implements View.OnClickListener {
    private static final PopImageViewClickListener INSTANCE =
        new PopImageViewClickListener();

    private PopImageViewClickListener() {
    }

    public static View.OnClickListener create() {
        return INSTANCE;
    }

    @Override
    public void onClick(View view) {
        PopImageView.handleClick(view);
    }
}
