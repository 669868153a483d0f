/*
 * Makes a click listener that holds one nearby select item view and, on each click, passes the
 * clicked view to that item view's onItemClick.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;


final class NearbySelectItemSelectListener implements View.OnClickListener {
    /**
     * Captured at creation and never reassigned, so a reused item view needs a new listener to
     * change target.
     */
    private final NearbySelectItemView itemView;

    private NearbySelectItemSelectListener(NearbySelectItemView nearbySelectItemView) {
        this.itemView = nearbySelectItemView;
    }

    public static View.OnClickListener create(NearbySelectItemView nearbySelectItemView) {
        return new NearbySelectItemSelectListener(nearbySelectItemView);
    }

    private static View.OnClickListener newInstance(NearbySelectItemView nearbySelectItemView) {
        return new NearbySelectItemSelectListener(nearbySelectItemView);
    }

    @Override
    public void onClick(View view) {
        // Same call as the other three nearby select listeners; which one is attached does not
        // change the outcome.
        this.itemView.onItemClick(view);
    }
}
