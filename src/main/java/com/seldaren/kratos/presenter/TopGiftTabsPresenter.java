/*
 * Builds the three week, month and year ranking tabs for one gift direction, and forwards a
 * refresh event to whichever tab is on screen. The fragments list created in loadTabs is shared
 * with onEventMainThread, which indexes it by the view's current page. loadTabs must therefore run
 * first, and the list order must match the pages.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.event.RefreshEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.TopGiftFragmentView;
import com.seldaren.kratos.view.fragment.TopFansFragment;
import com.seldaren.kratos.view.fragment.TopGiftFragment;
import com.seldaren.kratos.view.fragment.V4BaseRefreshFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Top Gift Tabs
 */
public class TopGiftTabsPresenter extends BasePresenter<TopGiftFragmentView> {

    private List<V4BaseRefreshFragment> fragments;

    public void loadTabs(TopGiftFragment.TopGiftFragmentType type){
        fragments = new ArrayList<>();
        // Any other type leaves the list empty, and setFragments still receives it.
        if(type == TopGiftFragment.TopGiftFragmentType.GIFT_TO_ME){
            fragments.add(TopFansFragment.newInstance(TopFansFragment.TopFragmentType.GIFT_TO_ME_WEEK));
            fragments.add(TopFansFragment.newInstance(TopFansFragment.TopFragmentType.GIFT_TO_ME_MONTH));
            fragments.add(TopFansFragment.newInstance(TopFansFragment.TopFragmentType.GIFT_TO_ME_YEAR));
        }else if(type == TopGiftFragment.TopGiftFragmentType.GIFT_TO_OTHER){
            fragments.add(TopFansFragment.newInstance(TopFansFragment.TopFragmentType.GIFT_TO_OTHER_WEEK));
            fragments.add(TopFansFragment.newInstance(TopFansFragment.TopFragmentType.GIFT_TO_OTHER_MONTH));
            fragments.add(TopFansFragment.newInstance(TopFansFragment.TopFragmentType.GIFT_TO_OTHER_YEAR));
        }
        getView().setFragments(fragments);
    }

    public void onEventMainThread(RefreshEvent event) {
        // Only refresh type 3 is handled; the tab at the view's current page is refreshed, so the
        // page index must be within the three built tabs.
        if(event.refreshType == 3 && getView() != null){
            int position = getView().getCurrentPage();
            V4BaseRefreshFragment fragment = fragments.get(position);
            fragment.onRefresh();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
