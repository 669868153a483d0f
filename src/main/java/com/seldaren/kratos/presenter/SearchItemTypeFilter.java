package com.seldaren.kratos.presenter;

import com.a.a.a.h;

/**
 * Holds the type fixed at creation. Each element must be an Item, or the cast throws
 * ClassCastException.
 */
final /* synthetic */ class SearchItemTypeFilter implements h {
    private final int type;

    private SearchItemTypeFilter(int type) {
        this.type = type;
    }

    public static h of(int type) {
        return new SearchItemTypeFilter(type);
    }

    @Override
    public boolean test(Object obj) {
        return SearchFriendsByOtherWaysFragmentPresenter.matchesType(this.type, (SearchFriendsByOtherWaysFragmentPresenter.Item) obj);
    }
}
