/*
 * Success callback for one top-users page request. It remembers whether the request was a reset
 * and passes that flag, with the returned list, to TopFansPresenter.onPageLoaded, which deletes
 * the stored rows only on reset.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class RefreshListCallback implements SuccessCallback {
    private final TopFansPresenter presenter;
    /**
     * True when the request restarted paging from page zero.
     */
    private final boolean refresh;

    private RefreshListCallback(final TopFansPresenter presenter,
                                final boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    public static SuccessCallback create(final TopFansPresenter presenter,
                                         final boolean refresh) {
        return new RefreshListCallback(presenter, refresh);
    }

    @Override
    public void onSuccess(Object object) {
        presenter.onPageLoaded(refresh, ((List) object));
    }
}
