/*
 * A Consumer bound to one LiveShareFragmentPresenter. Each accepted element is cast to RealmUser
 * and passed, together with that presenter, to the static addUser.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmUser;

final class ShareUserConsumer implements com.annimon.stream.function.Consumer {
    private final LiveShareFragmentPresenter owner;

    private ShareUserConsumer(LiveShareFragmentPresenter owner) {
        this.owner = owner;
    }

    private static com.annimon.stream.function.Consumer wrap(LiveShareFragmentPresenter owner) {
        return new ShareUserConsumer(owner);
    }

    @Override
    public void accept(Object target) {
        // Unlike ShareMemberConsumer, this passes the presenter rather than a list to the static
        // helper.
        LiveShareFragmentPresenter.addUser(owner, (RealmUser) target);
    }

    public static com.annimon.stream.function.Consumer create(LiveShareFragmentPresenter owner) {
        return ShareUserConsumer.wrap(owner);
    }
}
