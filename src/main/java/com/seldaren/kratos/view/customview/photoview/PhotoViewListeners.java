/*
 * Holds the two tap callback interfaces of the photo views: one for taps on the photo in 0 to 1
 * fractions, one for any tap in view pixels.
 */
package com.seldaren.kratos.view.customview.photoview;

import android.view.View;

/**
 * The taps a photo view reports: on the photo itself, or anywhere on the view.
 */
public final class PhotoViewListeners {

    /**
     * Holds only the nested interfaces, so it cannot be created.
     */
    private PhotoViewListeners() {
    }

    /** A tap on the photo; x and y are the tap's place within the photo, from 0 to 1. */
    public interface OnOutsideTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    /** A tap anywhere on the view, in view pixels. */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
