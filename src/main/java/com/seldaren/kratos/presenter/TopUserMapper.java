package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.TopUser;

/**
 * Turns each fetched user into its stored form, tagged with the presenter's list type.
 */
final class TopUserMapper implements com.a.a.a.e {
    private final TopFansPresenter presenter;

    private TopUserMapper(final TopFansPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.a.a.a.e create(final TopFansPresenter presenter) {
        return new TopUserMapper(presenter);
    }

    @Override
    public Object apply(Object object) {
        return presenter.toRealmUser(((TopUser) object));
    }
}
