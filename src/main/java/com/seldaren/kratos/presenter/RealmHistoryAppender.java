/*
 * A Consumer bound to one RealmList. It converts each FollowHistory it receives into its Realm
 * form and appends it, which is how ExploreHistoryPresenter builds the stored first page.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.FollowHistory;

import io.realm.RealmList;

final class RealmHistoryAppender implements com.annimon.stream.function.Consumer {
    private final RealmList realmList;

    private RealmHistoryAppender(RealmList realmList) {
        this.realmList = realmList;
    }

    public static com.annimon.stream.function.Consumer create(RealmList realmList) {
        return new RealmHistoryAppender(realmList);
    }

    @Override
    public void accept(Object obj) {
        // Appends in the order the stream delivers the items, so the stored rows keep the page's
        // order.
        ExploreHistoryPresenter.addHistoryToRealm(realmList, (FollowHistory) obj);
    }
}
