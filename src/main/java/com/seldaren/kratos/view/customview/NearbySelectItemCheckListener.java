/*
 * Creates a click listener bound to one nearby select item view; each click calls that view's
 * onItemClick with the clicked view.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;


final class NearbySelectItemCheckListener implements View.OnClickListener {
    /**
     * Kept for the listener's lifetime, so the listener keeps the view reachable.
     */
    private final NearbySelectItemView itemView;

    private NearbySelectItemCheckListener(NearbySelectItemView nearbySelectItemView) {
        this.itemView = nearbySelectItemView;
    }

    public static View.OnClickListener create(NearbySelectItemView nearbySelectItemView) {
        return new NearbySelectItemCheckListener(nearbySelectItemView);
    }

    private static View.OnClickListener newInstance(NearbySelectItemView nearbySelectItemView) {
        return new NearbySelectItemCheckListener(nearbySelectItemView);
    }

    @Override
    public void onClick(View view) {
        // The three other nearby select listeners make this same call, so each of them gives
        // identical click behaviour.
        this.itemView.onItemClick(view);
    }
}
