/*
 * Contract for a chat view that receives its messages as Realm query results and exposes its
 * Context.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;

public interface ChatMessageView extends BaseView {

    void showMessages(io.realm.RealmResults<RealmMessage> messages);

    Context getContext();

}
