/*
 * Carries a view and an int[] location from the time a request is made to the time its
 * ApiResultCallback result arrives. It then passes all of them, with the code, the message and the
 * result cast to List, to showWinnerListWithCode.
 */
package com.seldaren.kratos.presenter;

import android.view.View;

import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;

import java.util.List;

final class CodeListViewCallback implements ApiResultCallback {
    private final LiveFragmentPresenter presenter;
    private final View view;
    /**
     * The array reference is stored without copying, so writes the caller makes to it before the
     * callback fires are what the presenter sees.
     */
    private final int[] location;

    private CodeListViewCallback(final LiveFragmentPresenter presenter, final View view, final int[] location) {
        this.presenter = presenter;
        this.view = view;
        this.location = location;
    }

    public static ApiResultCallback create(final LiveFragmentPresenter presenter, final View view, final int[] location) {
        return new CodeListViewCallback(presenter, view, location);
    }

    private static ApiResultCallback newInstance(final LiveFragmentPresenter presenter, final View view, final int[] location) {
        return new CodeListViewCallback(presenter, view, location);
    }

    @Override
    public void onResult(DataClient.Code code, String msg, Object result) {
        // The code is not examined here, so the presenter receives failures as well as successes.
        presenter.showWinnerListWithCode(view, location, code, msg, ((List) (result)));
    }
}
