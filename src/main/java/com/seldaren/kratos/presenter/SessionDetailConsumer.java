/*
 * A com.annimon.stream Consumer bound to one LiveShareFragmentPresenter. Each accepted element is
 * cast to RealmSessionDetail and passed, together with that presenter, to the static
 * addSessionDetail.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;

final class SessionDetailConsumer implements com.annimon.stream.function.Consumer {
    private final LiveShareFragmentPresenter owner;

    private SessionDetailConsumer(LiveShareFragmentPresenter owner) {
        this.owner = owner;
    }

    private static com.annimon.stream.function.Consumer wrap(LiveShareFragmentPresenter owner) {
        return new SessionDetailConsumer(owner);
    }

    @Override
    public void accept(Object target) {
        // An element that is not a RealmSessionDetail throws ClassCastException before
        // addSessionDetail runs.
        LiveShareFragmentPresenter.addSessionDetail(owner, (RealmSessionDetail) target);
    }

    public static com.annimon.stream.function.Consumer create(LiveShareFragmentPresenter owner) {
        return SessionDetailConsumer.wrap(owner);
    }
}
