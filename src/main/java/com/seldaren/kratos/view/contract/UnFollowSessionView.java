/*
 * A page that shows a live Realm result of session details and can close itself.
 */
package com.seldaren.kratos.view.contract;

import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import io.realm.RealmResults;

public interface UnFollowSessionView extends BaseView {
    void closePage();

    void showSessions(RealmResults<RealmSessionDetail> sessions);

}
