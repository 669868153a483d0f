/*
 * Shows pages as BaseRefreshFragment instances and reports the index of the current page.
 */
package com.seldaren.kratos.view.contract;

import com.seldaren.kratos.view.fragment.BaseRefreshFragment;

import java.util.List;

public interface DiscoverView extends BaseView {
    int getCurrentPage();

    void closePage();

    void showPages(List<BaseRefreshFragment> fragments);

}
