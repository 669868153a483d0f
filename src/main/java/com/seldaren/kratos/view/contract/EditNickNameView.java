/*
 * Nickname editing contract: shows a SettingFragmentPresenter.Item and an EditNickRule, and
 * signals the end through onFinish.
 */
package com.seldaren.kratos.view.contract;

import com.seldaren.kratos.data.api.response.EditNickRule;
import com.seldaren.kratos.presenter.SettingFragmentPresenter;

public interface EditNickNameView extends BaseView {
    void onFinish();

    void showItem(SettingFragmentPresenter.Item item);

    void showNickRule(EditNickRule editNickRule);

}
