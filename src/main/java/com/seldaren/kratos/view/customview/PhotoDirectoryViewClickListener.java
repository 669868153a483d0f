/*
 * Adapts View.OnClickListener to a PhotoDirectoryView. Each click is passed, together with the
 * clicked view, to that directory view's handleClick, so one listener can be attached to several
 * child views.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

final class PhotoDirectoryViewClickListener implements View.OnClickListener {
    private final PhotoDirectoryView view;

    private PhotoDirectoryViewClickListener(PhotoDirectoryView view) {
        this.view = view;
    }

    public static View.OnClickListener create(PhotoDirectoryView view) {
        return new PhotoDirectoryViewClickListener(view);
    }

    @Override
    public void onClick(View v) {
        view.handleClick(v);
    }

    private static View.OnClickListener createCopy(PhotoDirectoryView view) {
        return new PhotoDirectoryViewClickListener(view);
    }
}
