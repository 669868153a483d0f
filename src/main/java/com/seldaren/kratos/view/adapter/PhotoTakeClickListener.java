/*
 * A single shared listener with no state; any click makes ScanPhotoAdapter post a TakePhotoEvent,
 * and one static instance serves every camera cell.
 */
package com.seldaren.kratos.view.adapter;

import android.view.View;

final class PhotoTakeClickListener implements View.OnClickListener {
    private static final PhotoTakeClickListener INSTANCE = new PhotoTakeClickListener();

    private PhotoTakeClickListener() {
    }

    public static View.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(View v) {
        ScanPhotoAdapter.postTakePhotoEvent(v);
    }
}
