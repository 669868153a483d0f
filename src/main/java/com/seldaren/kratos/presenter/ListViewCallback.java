/*
 * Keeps a presenter, a view and an int[] location from request time. On success it passes them,
 * with the payload cast to List, to the static LiveFragmentPresenter.showWinnerList.
 */
package com.seldaren.kratos.presenter;

import android.view.View;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class ListViewCallback implements SuccessCallback {
    private final LiveFragmentPresenter presenter;
    private final View view;
    /**
     * The array is kept by reference, not copied, so later writes by the caller are seen when
     * onSuccess runs.
     */
    private final int[] location;

    private ListViewCallback(final LiveFragmentPresenter presenter, final View view, final int[] location) {
        this.presenter = presenter;
        this.view = view;
        this.location = location;
    }

    public static SuccessCallback create(final LiveFragmentPresenter presenter, final View view, final int[] location) {
        return new ListViewCallback(presenter, view, location);
    }

    private static SuccessCallback newInstance(final LiveFragmentPresenter presenter, final View view, final int[] location) {
        return new ListViewCallback(presenter, view, location);
    }

    @Override
    public void onSuccess(final Object o) {
        // The presenter is passed as an explicit argument because showWinnerList is static.
        LiveFragmentPresenter.showWinnerList(presenter, view, location, ((List) (o)));
    }
}
