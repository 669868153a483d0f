package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;

public interface MessageListView extends BaseView {

    /**
     * Messages arrive as io.realm.RealmResults of RealmMessage, not as a List.
     */
    void showMessages(io.realm.RealmResults<RealmMessage> messages);

    Context getContext();

}
