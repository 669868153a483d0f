/*
 * Shared stateless Predicate that casts each element to
 * SearchFriendsByOtherWaysFragmentPresenter.Item and lets the static filterItem decide; a non-Item
 * element throws ClassCastException.
 */
package com.seldaren.kratos.presenter;

import com.annimon.stream.function.Predicate;

final class SearchItemFilter implements Predicate {
    private static final SearchItemFilter INSTANCE = new SearchItemFilter();

    private SearchItemFilter() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object obj) {
        return SearchFriendsByOtherWaysFragmentPresenter.filterItem((SearchFriendsByOtherWaysFragmentPresenter.Item) obj);
    }
}
