/*
 * Produces a click listener for one nearby select item view that forwards each click, with the
 * clicked view, to that item view's onItemClick.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;


final class NearbySelectItemToggleListener implements View.OnClickListener {
    /**
     * A strong, final reference to the item view it was created for, so the listener keeps that
     * view reachable.
     */
    private final NearbySelectItemView itemView;

    private NearbySelectItemToggleListener(NearbySelectItemView nearbySelectItemView) {
        this.itemView = nearbySelectItemView;
    }

    public static View.OnClickListener create(NearbySelectItemView nearbySelectItemView) {
        return new NearbySelectItemToggleListener(nearbySelectItemView);
    }

    private static View.OnClickListener newInstance(NearbySelectItemView nearbySelectItemView) {
        return new NearbySelectItemToggleListener(nearbySelectItemView);
    }

    @Override
    public void onClick(View view) {
        // Despite the toggle name, no state is flipped here; all state handling lies in
        // onItemClick.
        this.itemView.onItemClick(view);
    }
}
