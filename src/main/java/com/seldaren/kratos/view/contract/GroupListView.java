package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.realm.RealmGroup;

public interface GroupListView extends BaseView {

    Context getContext();

    /**
     * Groups arrive as io.realm.RealmResults of RealmGroup, not as a List.
     */
    void showGroups(io.realm.RealmResults<RealmGroup> searchGroupResponses);
}
