package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;

/**
 * Passes each RealmSessionDetail to the static addSessionDetail. The owning presenter goes along
 * as an explicit argument because that method is static.
 */
final class SessionDetailConsumer implements com.a.a.a.d {
    private final LiveShareFragmentPresenter owner;

    private SessionDetailConsumer(LiveShareFragmentPresenter owner) {
        this.owner = owner;
    }

    private static com.a.a.a.d wrap(LiveShareFragmentPresenter owner) {
        return new SessionDetailConsumer(owner);
    }

    @Override
    public void accept(Object target) {
        LiveShareFragmentPresenter.addSessionDetail(owner, (RealmSessionDetail) target);
    }

    public static com.a.a.a.d create(LiveShareFragmentPresenter owner) {
        return SessionDetailConsumer.wrap(owner);
    }
}
