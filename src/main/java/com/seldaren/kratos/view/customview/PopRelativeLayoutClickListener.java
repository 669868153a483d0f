/*
 * Forwards clicks to the static PopRelativeLayout.handleClick. It keeps no state, so create()
 * always hands out the same single instance.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class PopRelativeLayoutClickListener implements View.OnClickListener {
    private static final PopRelativeLayoutClickListener INSTANCE =
        new PopRelativeLayoutClickListener();

    private PopRelativeLayoutClickListener() {
    }

    public static View.OnClickListener create() {
        return INSTANCE;
    }

    @Override
    public void onClick(View view) {
        PopRelativeLayout.handleClick(view);
    }
}
