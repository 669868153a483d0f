package com.seldaren.kratos.presenter;

import com.seldaren.kratos.event.RefreshEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.TopFragmentView;
import com.seldaren.kratos.view.fragment.TopFansFragment;
import com.seldaren.kratos.view.fragment.TopGiftFragment;
import com.seldaren.kratos.view.fragment.V4BaseRefreshFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Top tab presenter
 */
public class TopTabsPresenter extends BasePresenter<TopFragmentView> {
    private List<V4BaseRefreshFragment> fragments;

    /**
     * Tab order is fans, then the two gift lists, as the view's tabs are. The refresh handler
     * picks a fragment by the view's current page, so this order must match the pages.
     */
    public void loadTabs() {
        fragments = new ArrayList<>();
        fragments.add(TopFansFragment.newInstance(TopFansFragment.TopFragmentType.FANS));
        fragments.add(TopGiftFragment.newInstance(TopGiftFragment.TopGiftFragmentType.GIFT_TO_ME));
        fragments.add(TopGiftFragment.newInstance(TopGiftFragment.TopGiftFragmentType.GIFT_TO_OTHER));
        getView().setFragments(fragments);
    }

    /**
    * 处理刷新事件
    * @param event RefreshEvent
    */
    public void onEventMainThread(RefreshEvent event){
        // Only refresh type 3 is handled, and only the tab on screen is refreshed.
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
