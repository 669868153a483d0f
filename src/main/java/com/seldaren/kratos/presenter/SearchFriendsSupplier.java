package com.seldaren.kratos.presenter;

import com.a.a.a.i;

/**
 * Shared stateless instance; each get call invokes createItemList again and returns its result.
 */
final /* synthetic */ class SearchFriendsSupplier implements i {
    private static final SearchFriendsSupplier INSTANCE = new SearchFriendsSupplier();

    private SearchFriendsSupplier() {
    }

    public static i getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return SearchFriendsByOtherWaysFragmentPresenter.createItemList();
    }
}
