/*
 * Each call builds new fragment instances for the discover tabs and hands them to the view as one
 * list, so repeated calls never reuse earlier pages.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.FeedType;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.DiscoverView;
import com.seldaren.kratos.view.fragment.BaseRefreshFragment;
import com.seldaren.kratos.view.fragment.LiveInFragment;
import com.seldaren.kratos.view.fragment.PopularUsersFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the two discover pages in tab order: the followed users' lives, then the recommended
 * (popular) users.
 */
public class DiscoverPresenter extends BasePresenter<DiscoverView> {

    public void loadPages() {
        List<BaseRefreshFragment> pages = new ArrayList<>();
        pages.add(LiveInFragment.newInstance(FeedType.FOLLOW));
        pages.add(PopularUsersFragment.newInstance());
        // getView is not checked for null here, so this must run while a view is attached.
        getView().showPages(pages);
    }
}
