package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * Also forwards to handleClick, the same method as PhotoDirectoryViewClickListener, passing the
 * clicked view through unchanged.
 */
final class PhotoDirectoryViewSecondClickListener implements View.OnClickListener {
    private final PhotoDirectoryView view;

    private PhotoDirectoryViewSecondClickListener(PhotoDirectoryView view) {
        this.view = view;
    }

    public static View.OnClickListener create(PhotoDirectoryView view) {
        return new PhotoDirectoryViewSecondClickListener(view);
    }

    @Override
    public void onClick(View v) {
        view.handleClick(v);
    }

    private static View.OnClickListener createCopy(PhotoDirectoryView view) {
        return new PhotoDirectoryViewSecondClickListener(view);
    }
}
