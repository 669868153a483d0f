/*
 * Delegates back-press handling to the presenter; the boolean from handleBackPressed is returned
 * unchanged, so the presenter alone decides whether the back press counts as handled.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.callback.BackPressListener;

final class MainTabStateCheck implements BackPressListener {
    private final MainTabPageActivityPresenter presenter;

    private MainTabStateCheck(MainTabPageActivityPresenter presenter) {
        this.presenter = presenter;
    }

    public static BackPressListener create(MainTabPageActivityPresenter presenter) {
        return new MainTabStateCheck(presenter);
    }

    @Override
    public boolean onBackPressed() {
        return presenter.handleBackPressed();
    }
}
