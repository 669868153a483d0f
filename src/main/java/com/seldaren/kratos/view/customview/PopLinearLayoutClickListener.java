/*
 * Forwards clicks to the static PopLinearLayout.handleClick. Since nothing per-view is stored,
 * create() always returns one shared instance.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class PopLinearLayoutClickListener implements View.OnClickListener {
    private static final PopLinearLayoutClickListener INSTANCE =
        new PopLinearLayoutClickListener();

    private PopLinearLayoutClickListener() {
    }

    public static View.OnClickListener create() {
        return INSTANCE;
    }

    @Override
    public void onClick(View v) {
        PopLinearLayout.handleClick(v);
    }
}
