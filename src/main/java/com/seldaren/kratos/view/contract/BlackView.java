/*
 * Shows a list typed by BlackFragmentPresenter.Item and can close its fragment.
 */
package com.seldaren.kratos.view.contract;

import com.seldaren.kratos.presenter.BlackFragmentPresenter;
import java.util.List;

public interface BlackView extends BaseView {
    void closeFragment();

    void showItems(List<BlackFragmentPresenter.Item> items);

}
