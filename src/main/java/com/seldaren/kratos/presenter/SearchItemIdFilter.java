/*
 * Predicate built per call by of that keeps one id and passes it, with each element cast to Item,
 * to SearchFriendsByOtherWaysFragmentPresenter.matchesId.
 */
package com.seldaren.kratos.presenter;

import com.annimon.stream.function.Predicate;

final class SearchItemIdFilter implements Predicate {
    private final int id;

    private SearchItemIdFilter(int id) {
        this.id = id;
    }

    public static Predicate of(int id) {
        return new SearchItemIdFilter(id);
    }

    @Override
    public boolean test(Object obj) {
        return SearchFriendsByOtherWaysFragmentPresenter.matchesId(this.id, (SearchFriendsByOtherWaysFragmentPresenter.Item) obj);
    }
}
