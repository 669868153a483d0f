/*
 * Predicate built per call by of that keeps one type and passes it, with each element cast to
 * Item, to SearchFriendsByOtherWaysFragmentPresenter.matchesType for each test.
 */
package com.seldaren.kratos.presenter;

import com.annimon.stream.function.Predicate;

final class SearchItemTypeFilter implements Predicate {
    private final int type;

    private SearchItemTypeFilter(int type) {
        this.type = type;
    }

    public static Predicate of(int type) {
        return new SearchItemTypeFilter(type);
    }

    @Override
    public boolean test(Object obj) {
        return SearchFriendsByOtherWaysFragmentPresenter.matchesType(this.type, (SearchFriendsByOtherWaysFragmentPresenter.Item) obj);
    }
}
