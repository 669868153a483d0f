package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * A third route into handleClick. The clicked view is passed as is, just like the other two
 * listeners.
 */
final class PhotoDirectoryViewThirdClickListener implements View.OnClickListener {
    private final PhotoDirectoryView view;

    private PhotoDirectoryViewThirdClickListener(PhotoDirectoryView view) {
        this.view = view;
    }

    public static View.OnClickListener create(PhotoDirectoryView view) {
        return new PhotoDirectoryViewThirdClickListener(view);
    }

    @Override
    public void onClick(View v) {
        view.handleClick(v);
    }

    private static View.OnClickListener createCopy(PhotoDirectoryView view) {
        return new PhotoDirectoryViewThirdClickListener(view);
    }
}
