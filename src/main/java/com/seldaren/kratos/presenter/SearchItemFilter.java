package com.seldaren.kratos.presenter;

import com.a.a.a.h;

/**
 * Stateless, one shared instance; each element is cast to Item and passed to filterItem.
 */
final /* synthetic */ class SearchItemFilter implements h {
    private static final SearchItemFilter INSTANCE = new SearchItemFilter();

    private SearchItemFilter() {
    }

    public static h getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object obj) {
        return SearchFriendsByOtherWaysFragmentPresenter.filterItem((SearchFriendsByOtherWaysFragmentPresenter.Item) obj);
    }
}
