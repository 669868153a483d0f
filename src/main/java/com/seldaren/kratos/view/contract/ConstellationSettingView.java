/*
 * Shows ConstellationSettingPresenter.Item rows, refreshes a single row by its list position, and
 * can close the page.
 */
package com.seldaren.kratos.view.contract;

import com.seldaren.kratos.presenter.ConstellationSettingPresenter;
import java.util.List;

public interface ConstellationSettingView extends BaseView {
    void closePage();

    void refreshItem(int position);

    void showItems(List<ConstellationSettingPresenter.Item> items);

}
