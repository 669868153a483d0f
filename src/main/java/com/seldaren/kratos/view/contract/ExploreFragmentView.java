/*
 * Shows ExploreTab tabs, reports the current page index and refreshes that page when asked.
 */
package com.seldaren.kratos.view.contract;

import com.seldaren.kratos.data.api.response.ExploreTab;
import java.util.List;

public interface ExploreFragmentView extends BaseView {
    int getCurrentPage();

    void finishActivity();

    void refreshCurrentPage();

    void showTabs(List<ExploreTab> exploreTabList);

}
