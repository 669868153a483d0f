/*
 * Stream consumer that lets TopFansPresenter rebuild its in-memory list from Realm. During a
 * Stream forEach, each stored RealmTopUser row is passed to the presenter's addUser.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.realm.RealmTopUser;

final class RealmTopUserConsumer implements com.annimon.stream.function.Consumer {
    private final TopFansPresenter presenter;

    private RealmTopUserConsumer(final TopFansPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Consumer create(final TopFansPresenter presenter) {
        return new RealmTopUserConsumer(presenter);
    }

    @Override
    public void accept(Object object) {
        // Throws ClassCastException if the stream yields anything other than a RealmTopUser.
        presenter.addUser(((RealmTopUser) object));
    }
}
