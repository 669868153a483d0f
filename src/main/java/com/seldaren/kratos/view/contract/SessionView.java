/*
 * Contract for a session detail screen with loading and empty states and a Realm session detail.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;

public interface SessionView extends BaseView {
    void showEmpty();

    Context getContext();

    void showSession(RealmSessionDetail sessionDetail);

    void showLoading();
}
