/*
 * One shared, stateless click listener that sends every click to the static
 * FollowAndGroupItemView.onItemClick, passing the clicked view.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class FollowAndGroupItemClickListener implements View.OnClickListener {
    private static final FollowAndGroupItemClickListener INSTANCE = new FollowAndGroupItemClickListener();

    /**
     * Private, so the instance returned by getInstance is the only one.
     */
    private FollowAndGroupItemClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(View view) {
        FollowAndGroupItemView.onItemClick(view);
    }
}
