package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;

public interface MessageListView extends BaseView {

    /**
     * Messages arrive as io.realm.cc of RealmMessage, not as a List.
     */
    void showMessages(io.realm.cc<RealmMessage> messages);

    Context getContext();

}
