/*
 * Creates a click listener tied to one nearby select item view; every click runs that view's
 * onItemClick with the view that was clicked.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;


final class NearbySelectItemClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so this listener always acts on the view it was created for.
     */
    private final NearbySelectItemView itemView;

    private NearbySelectItemClickListener(NearbySelectItemView nearbySelectItemView) {
        this.itemView = nearbySelectItemView;
    }

    public static View.OnClickListener create(NearbySelectItemView nearbySelectItemView) {
        return new NearbySelectItemClickListener(nearbySelectItemView);
    }

    private static View.OnClickListener newInstance(NearbySelectItemView nearbySelectItemView) {
        return new NearbySelectItemClickListener(nearbySelectItemView);
    }

    @Override
    public void onClick(View view) {
        // Behaviour here matches the check, select and toggle listeners, which make the same call.
        this.itemView.onItemClick(view);
    }
}
