/*
 * One explore tab's content: checkLocation answers for a given ExploreTab, the content is set as a
 * BaseRefreshLayout, and onRefreshDone reports that a refresh has finished.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.view.customview.explore.BaseRefreshLayout;

public interface ExploreItemView extends BaseView {
    boolean checkLocation(ExploreTab tab);

    void setContentLayout(BaseRefreshLayout layout);

    void close();

    int getCurrentItem();

    void onTabSelected(ExploreTab tab);

    void onRefreshDone();

    Context getContext();
}
