/*
 * A page that shows withdrawal records as a live Realm result and can close itself.
 */
package com.seldaren.kratos.view.contract;

import com.seldaren.kratos.data.api.response.realm.RealmWithdrawDetail;
import io.realm.RealmResults;

public interface WithdrawView extends BaseView {
    void closePage();

    void showRecords(RealmResults<RealmWithdrawDetail> records);

}
