/*
 * Stream mapping function used in onPageLoaded. It turns each API TopUser into a RealmTopUser
 * through TopFansPresenter.toRealmUser, which passes the presenter's tab type along.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.TopUser;

final class TopUserMapper implements com.annimon.stream.function.Function {
    private final TopFansPresenter presenter;

    private TopUserMapper(final TopFansPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Function create(final TopFansPresenter presenter) {
        return new TopUserMapper(presenter);
    }

    @Override
    public Object apply(Object object) {
        return presenter.toRealmUser(((TopUser) object));
    }
}
