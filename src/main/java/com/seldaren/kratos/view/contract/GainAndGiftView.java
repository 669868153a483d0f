/*
 * Payment and account screen contract. It shows a UserAccount, currencies with a pay mode, pay
 * configs, and grade and privilege lists; showGrades carries hasNext for paging. A successful
 * payment comes with a UserAccount, and currentActivity gives the caller an Activity.
 */
package com.seldaren.kratos.view.contract;

import android.app.Activity;
import com.seldaren.kratos.data.api.response.Currency;
import com.seldaren.kratos.data.api.response.PayConfig;
import com.seldaren.kratos.data.api.response.UserAccount;
import com.seldaren.kratos.data.api.response.UserGrade;
import com.seldaren.kratos.data.api.response.UserPrivilege;
import java.util.List;

public interface GainAndGiftView extends BaseView {
    Activity currentActivity();

    void closePage();

    void onPaymentSuccess(UserAccount userAccount);

    void showAccount(UserAccount Account);

    void showCurrencyList(List<Currency> currencies, int payMode);

    void showGrades(List<UserGrade> userGradeList, boolean hasNext);

    void showPayConfigs(List<PayConfig> payConfigs);

    void showPrivileges(List<UserPrivilege> userPrivilegeList);

}
