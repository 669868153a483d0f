/*
 * Adapts a LiveCoverPresenter to BackPressListener: each back press is forwarded to the
 * presenter's handleBack, and its boolean result is returned unchanged.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.callback.BackPressListener;

final class CoverBackListener implements BackPressListener {
    private final LiveCoverPresenter owner;

    private CoverBackListener(LiveCoverPresenter owner) {
        this.owner = owner;
    }

    private static BackPressListener wrap(LiveCoverPresenter owner) {
        return new CoverBackListener(owner);
    }

    @Override
    public boolean onBackPressed() {
        // handleBack always returns true after calling closeView.
        return owner.handleBack();
    }

    public static BackPressListener create(LiveCoverPresenter owner) {
        return CoverBackListener.wrap(owner);
    }
}
